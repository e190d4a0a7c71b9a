/*
 * Installs and later undoes the thread-local state of the ThreadContextElements in a coroutine
 * context. updateThreadContext returns a token for restoreThreadContext: a marker when there are
 * none, the single element's old value when there is one, or a ContextSnapshot when there are
 * several.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

private val NO_THREAD_ELEMENTS: Symbol = Symbol("NO_THREAD_ELEMENTS")

// Folds to the only thread context element itself, or to their count when there are several.
private val countFold: (Any?, CoroutineContext.Element) -> Any? = {
    countAll, element -> if (element is ThreadContextElement<*>) {
    // Trace: the first element sees 0 and yields itself; the second sees a non-Int, takes 1 and
    // yields 2; a third yields 3.
    val result = countAll as? Int ?: 1
    if (result == 0) element else result + 1
} else {
    countAll
}
}

private val findElementFold: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    {
        found, element ->
        found ?: element as? ThreadContextElement<*>
    }

fun countThreadElements(context: CoroutineContext): Any {
    return context.fold<Any?>(0, countFold)!!
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A null oldState means the count is computed here; a count computed earlier is used as given.
    val state = oldState ?: countThreadElements(context)
    if (state === 0) return NO_THREAD_ELEMENTS
    else if (state is Int) return context.fold(ContextSnapshot(context, state), updateStateFold)
    else return (state as ThreadContextElement<Any?>).updateThreadContext(context)
}

private val updateStateFold: (ContextSnapshot, CoroutineContext.Element) -> ContextSnapshot = {
    state, element ->
    if (element is ThreadContextElement<*>) {
        val oldValue = element.updateThreadContext(state.context)
        state.append(element as ThreadContextElement<Any?>, oldValue)
    }
    state
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ContextSnapshot) oldState.restore(context)
    else (context.fold<ThreadContextElement<*>?>(null, findElementFold) as ThreadContextElement<Any?>)
        .restoreThreadContext(context, oldState)
}
