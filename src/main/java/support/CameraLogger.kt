package support

import androidx.camera.core.Logger

object CameraLogger {
    fun warn(tag: String, message: String, t: Throwable) = Logger.w(tag, message, t)
}
