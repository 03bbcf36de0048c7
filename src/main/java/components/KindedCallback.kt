/*
 * Handles the result of a future for an output surface. A SurfaceOutput result goes to the
 * processor inside the SurfaceProcessorBridge that the target TaggedDispatcher holds as primary. A
 * failure only logs a warning.
 */
package components

import androidx.camera.core.Logger
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.impl.utils.futures.FutureCallback
import app.dispatch.TaggedDispatcher
import processing.SurfaceProcessorBridge

/** Kind 12: a linked output surface goes to the node's processor; a failed link is logged. */
class KindedCallback(private val kind: Int, private val target: Any) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {
        check(kind == 12) { "KindedCallback kind $kind" }
        val processor = (target as TaggedDispatcher).primary as SurfaceProcessorBridge
        // A result that is not a SurfaceOutput, null included, is ignored.
        if (result is SurfaceOutput) {
            processor.executeSafely({ processor.processor.onOutputSurface(result) }, { result.close() })
        }
    }

    override fun onFailure(t: Throwable) {
        Logger.w("SurfaceProcessorNode", "Downstream node failed to provide Surface.", t)
    }
}
