package Df

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The continuation an x_2 dispatcher hands out when it intercepts one: a resume runs through the
 * dispatcher (x_2.T) when it says a dispatch is needed (x_2.a0), and in place otherwise.
 */
class DispatchingContinuation<T>(
    private val dispatcher: x_2,
    private val continuation: Continuation<T>
) : Continuation<T> {
    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        val context = continuation.context
        if (dispatcher.a0(context)) {
            dispatcher.T(context, Runnable { continuation.resumeWith(result) })
        } else {
            continuation.resumeWith(result)
        }
    }

    override fun toString(): String = "DispatchingContinuation[$dispatcher, $continuation]"
}
