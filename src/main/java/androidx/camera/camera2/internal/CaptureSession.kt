package androidx.camera.camera2.internal

/** CaptureSession under the name its importers use. */
typealias CaptureSession = camerautil.CaptureSession
