package camera

/** CameraX's image reader that pairs images with their capture metadata. */
typealias MetadataImageReader = androidx.camera.core.MetadataImageReader
