package app.util2

import androidx.camera.core.Logger

/** CameraX's logger, as the camera copies call it. */
object Logs {
    fun debug(tag: String, message: String) {
        Logger.d(tag, message)
    }
}
