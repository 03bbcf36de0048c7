package camera

import androidx.camera.core.SurfaceRequest

/** CameraX's request for a surface, under the name DispatchRunnable imports. */
typealias OutputSurfaceRequest = androidx.camera.core.SurfaceRequest
