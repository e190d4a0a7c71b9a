package app.coroutines.context

/**
 * Marker recognized by identity.
 */
internal val conditionFalse: Any = Symbol("CONDITION_FALSE")

/**
 * Returns the node held by a [NodeRef], otherwise the object itself as a [LockFreeLinkedListNode].
 */
internal fun Any?.asLockFreeNode(): LockFreeLinkedListNode = (this as? NodeRef)?.ref ?: this as LockFreeLinkedListNode
