package cameraimpl

/** CameraX's image reader listener, under the name DispatchRunnable imports. */
typealias ImageAvailableListener = androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
