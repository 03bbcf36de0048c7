package camera

/** CameraX's preview surface provider, under the name DispatchRunnable imports. */
typealias SurfaceSupplier = androidx.camera.core.Preview.SurfaceProvider
