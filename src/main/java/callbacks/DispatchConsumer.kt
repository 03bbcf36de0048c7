package callbacks

import app.dispatch7.SurfaceProcessor
import processing.OutputSurface
import util.EventConsumer

/**
 * A surface processor's listener of an output surface's events, selected by [kind]. Kind 1
 * ([target] the processor, [payload] its output): a close request closes the output and the
 * processor stops drawing into it.
 */
class DispatchConsumer(private val target: Any?, private val kind: Int, private val payload: Any?) : EventConsumer {
    override fun accept(value: Any?) {
        when (kind) {
            1 -> {
                val output = payload as OutputSurface
                output.close()
                (target as SurfaceProcessor).outputSurfaces.remove(output)
            }
            else -> throw IllegalStateException("DispatchConsumer kind $kind")
        }
    }
}
