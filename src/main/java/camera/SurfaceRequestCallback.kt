package camera

import androidx.camera.core.SurfaceRequest

/** Kind 1: the request is told no surface will come, when the processor could not take it. */
class SurfaceRequestCallback(private val request: SurfaceRequest, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> request.willNotProvideSurface()
            else -> throw IllegalStateException("SurfaceRequestCallback kind $kind")
        }
    }
}
