package app.coroutines.context

/**
 * A node of the lock-free list.
 */
internal open class LockFreeLinkedListNode

/**
 * Holds a reference to a node in place of the node itself.
 */
internal class NodeRef(@JvmField val ref: LockFreeLinkedListNode)
