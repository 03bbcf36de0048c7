package capture

/** CameraX's image-available listener, under the name these callers import. */
typealias ImageListener = androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
