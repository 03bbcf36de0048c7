package cameracallbacks

/** CameraX's callback for camera capture events. */
typealias CaptureCallback = androidx.camera.core.impl.CameraCaptureCallback
