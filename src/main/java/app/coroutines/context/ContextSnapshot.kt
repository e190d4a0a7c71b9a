/*
 * Records, in call order, each thread context element with the value it returned on update, so
 * restore can undo them all.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ContextSnapshot(
    val context: CoroutineContext,
    size: Int
) {
    /**
     * Both arrays are sized to the element count up front; append fills the next slot, and
     * appending more than size elements throws.
     */
    private val values: Array<Any?> = arrayOfNulls(size)
    private val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(size)
    private var index = 0

    fun append(element: ThreadContextElement<Any?>, oldValue: Any?) {
        values[index] = oldValue
        elements[index] = element
        index++
    }

    // Restores the elements in reverse order of their update.
    fun restore(context: CoroutineContext) {
        var i = elements.size - 1
        while (i >= 0) {
            val element = elements[i]!!
            element.restoreThreadContext(context, values[i])
            i--
        }
    }
}
