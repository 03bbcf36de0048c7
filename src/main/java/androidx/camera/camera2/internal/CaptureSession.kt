package androidx.camera.camera2.internal

/** CaptureSession under the name its first-commit importers use. */
typealias CaptureSession = camerautil.CaptureSession
