package util

import androidx.camera.core.Logger

/** The camera code's log (CameraX's Logger). */
object CameraLogger {
    fun debug(tag: String, message: String) = Logger.d(tag, message)

    /** A debug line, as the camera state machine logs its transitions. */
    fun log(tag: String, message: String) = Logger.d(tag, message)

    fun error(tag: String, message: String, t: Throwable) = Logger.e(tag, message, t)

    fun error(tag: String, message: String) = Logger.e(tag, message)
}
