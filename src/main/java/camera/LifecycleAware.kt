package camera

import androidx.camera.core.SurfaceRequest

/** Prepares the surface a camera surface request asks for. */
interface LifecycleAware {
    fun prepareSurface(surfaceRequest: SurfaceRequest)
}
