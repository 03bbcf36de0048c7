/*
 * Pairs a current-bounds function with a resumable task; toString passes the task context's
 * ContextKey.KEY entry to CommonFunctions.inspect, then formats both.
 */
package app.scroll

import app.coroutines.ContextKey
import app.coroutines.ResumableTask
import app.coroutines.ResumableTaskImpl
import functions.ZeroArgFunction
import app.util.CommonFunctions

class BoundsRequest(
    val currentBounds: ZeroArgFunction<Any?>,
    continuation: ResumableTaskImpl
) {
    val continuation: ResumableTask = continuation

    override fun toString(): String {
        CommonFunctions.inspect(continuation.context.get(ContextKey.KEY))
        // currentBounds() is invoked on every call, and the hash code is printed in hexadecimal.
        return "Request@${hashCode().toString(16)}(currentBounds()=${currentBounds()}, continuation=$continuation)"
    }
}
