package camera

/** CameraX's synchronized capture session, under the name these callers import. */
typealias SyncCaptureSession = androidx.camera.camera2.internal.SynchronizedCaptureSession
