package app.coroutines.internal

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Installs a context's thread-local elements ([ThreadContextElement]s) on the current thread and
 * puts the previous values back afterwards, as kotlinx.coroutines does around undispatched code.
 */
object ThreadContextHelper {

    /**
     * Updates every ThreadContextElement of [context] on this thread and answers their previous
     * states, for [restoreContext]. [countOrElement] is what the caller cached of the context's
     * elements; the elements are read from [context] itself.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun enterContext(context: CoroutineContext, countOrElement: Any?): Any? {
        val states = ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()
        context.fold(Unit) { _, element ->
            if (element is ThreadContextElement<*>) {
                val threadElement = element as ThreadContextElement<Any?>
                states.add(threadElement to threadElement.updateThreadContext(context))
            }
        }
        return states
    }

    /** Puts back the states [enterContext] answered, last element first. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun restoreContext(context: CoroutineContext, oldState: Any?) {
        val states = oldState as? List<Pair<ThreadContextElement<Any?>, Any?>> ?: return
        for ((element, state) in states.asReversed()) {
            element.restoreThreadContext(context, state)
        }
    }
}
