package camerastate

/** CameraX's camera state error. */
typealias CameraStateError = androidx.camera.core.CameraState.StateError
