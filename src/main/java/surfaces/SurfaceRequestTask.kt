package surfaces

import androidx.camera.core.SurfaceRequest
import processing.SurfaceProcessorBridge

/** Kind 20: hands the camera's surface request to the processor, on the processor's executor. */
class SurfaceRequestTask(private val processor: SurfaceProcessorBridge, private val kind: Int, private val request: SurfaceRequest) : Runnable {
    override fun run() {
        when (kind) {
            20 -> processor.processor.onInputSurface(request)
            else -> throw IllegalStateException("SurfaceRequestTask kind $kind")
        }
    }
}
