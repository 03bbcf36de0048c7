package app.logging

/** The camera code's log under the name SwitchRunnable imports. */
typealias CameraLog = util.CameraLogger
