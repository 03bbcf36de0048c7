package tasks

import androidx.camera.core.processing.SurfaceProcessorInternal
import app.dispatch.TaggedDispatcher
import processing.SurfaceLink
import processing.SurfaceProcessorBridge

/**
 * Kind 14 releases the surface processor (on its executor); kind 16 closes the output edges of a
 * processor node ([TaggedDispatcher] kind 22), on the main thread.
 */
class KindedTask(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            14 -> ((target as SurfaceProcessorBridge).processor as? SurfaceProcessorInternal)?.release()
            16 -> {
                val outputs = (target as TaggedDispatcher).tertiary as? Map<*, *> ?: return
                for (edge in outputs.values) (edge as SurfaceLink).close()
            }
            else -> throw IllegalStateException("KindedTask kind $kind")
        }
    }
}
