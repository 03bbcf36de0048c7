package app.util2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Starting suspend blocks by hand, as the coroutine copies do. */
object ContinuationUtils {

    /**
     * Runs [block] (a suspend function of one argument, seen as a two-argument function with its
     * continuation) with [value] in the caller's thread, without interception: answers its result,
     * or COROUTINE_SUSPENDED when it suspended and will resume [completion].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startUninterceptedOrReturn(completion: Continuation<Any?>, value: Any?, block: Function2<Any?, Any?, Any?>): Any? =
        (block as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(value, completion)

    /** The continuation wrapped by its dispatcher, so resuming it resumes on the dispatcher's thread. */
    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}
