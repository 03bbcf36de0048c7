package camera

/** CameraX's image reader that closes once its images are all closed (safeClose). */
typealias CloseableReader = androidx.camera.core.SafeCloseImageReaderProxy
