package util

/** The camera code's log under the name the camera state machine imports. */
typealias CameraLog = CameraLogger
