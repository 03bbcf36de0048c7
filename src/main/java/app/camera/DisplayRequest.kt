package app.camera

/** CameraX's request for a surface to show the preview in. */
typealias DisplayRequest = androidx.camera.core.SurfaceRequest
