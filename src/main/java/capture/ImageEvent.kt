package capture

/** CameraX's image reader, under the name these callers import. */
typealias ImageEvent = androidx.camera.core.impl.ImageReaderProxy
