package app.util2

/** The camera code's log (CameraX's Logger). */
object Logger {
    fun warn(tag: String, message: String, t: Throwable) = androidx.camera.core.Logger.w(tag, message, t)

    fun error(tag: String, message: String, t: Throwable) = androidx.camera.core.Logger.e(tag, message, t)
}
