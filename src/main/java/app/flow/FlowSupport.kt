/*
 * Runs a coroutine block under a thread context: runInContext enters the context, wraps the frame
 * and context in a DelegatingContinuation, then starts the block through ContinuationUtils, or
 * invokes it directly when it is already a BaseContinuationImpl. The previous thread state is
 * restored in a finally block however the call ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.coroutines.CoroutineFrame
import app.coroutines.ExecutionContext
import app.coroutines.internal.Symbol
import app.coroutines.internal.ThreadContextHelper
import app.functions.BinaryFunction
import app.util2.ContinuationUtils
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

// Sentinel symbols, an empty frame array and a helper that runs a block with the given thread context set up.
public object FlowSupport {

    public val nullSentinel: Symbol = Symbol("NULL", 0)

    public val uninitializedSentinel: Symbol = Symbol("UNINITIALIZED", 0)

    public val EMPTY_ARRAY: Array<CoroutineFrame> = emptyArray<CoroutineFrame>()

    public fun runInContext(
        context: ExecutionContext,
        value: Any?,
        oldState: Any?,
        block: BinaryFunction<Any?, Any?, Any?>,
        frame: CoroutineFrame,
    ): Any? {
        // The returned value is the state that restoreContext later needs to put the thread back.
        val oldValue: Any? = ThreadContextHelper.enterContext(context, oldState)
        return try {
            val cont = DelegatingContinuation(frame, context)
            if (block !is BaseContinuationImpl) {
                ContinuationUtils.startUninterceptedOrReturn(cont, value, block)
            } else {
                block.invoke(value, cont)
            }
        } finally {
            ThreadContextHelper.restoreContext(context, oldValue)
        }
    }
}
