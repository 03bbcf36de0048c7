package image

/** CameraX's image, under the name these callers import. */
typealias ImageHandle = androidx.camera.core.ImageProxy
