package camerastate

import androidx.camera.core.CameraState

/** CameraX's public camera state, as the camera state machine publishes it. */
typealias PublicCameraState = CameraState

/** The state of [type], with [error] or none. */
fun PublicCameraState(type: CameraState.Type, error: CameraState.StateError?): CameraState = CameraState.create(type, error)
