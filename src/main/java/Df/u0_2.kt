package Df

import kotlin.coroutines.CoroutineContext

/**
 * The unconfined dispatcher (kotlinx's Dispatchers.Unconfined): it never needs to dispatch
 * (x_2.a0 answers false for it), so a continuation it intercepts resumes in the caller's thread;
 * dispatching to it is not supported.
 */
class u0_2 : x_2() {
    override fun O(context: CoroutineContext, block: Runnable) {
        throw UnsupportedOperationException(
            "Dispatchers.Unconfined.dispatch function can only be used by the yield function. " +
                "If you wrap Unconfined dispatcher in your code, make sure you properly delegate " +
                "isDispatchNeeded and dispatch calls."
        )
    }

    override fun toString(): String = "Dispatchers.Unconfined"
}
