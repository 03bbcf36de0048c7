package camera

/** CameraX's request for a surface to draw the camera's frames into. */
typealias SurfaceRequest = androidx.camera.core.SurfaceRequest
