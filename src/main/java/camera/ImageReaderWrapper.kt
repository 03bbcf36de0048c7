package camera

/** CameraX's image reader interface, under the name DispatchRunnable imports. */
typealias ImageReaderWrapper = androidx.camera.core.impl.ImageReaderProxy
