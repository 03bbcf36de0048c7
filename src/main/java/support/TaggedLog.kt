/*
 * Logs an error and its throwable through CameraX's Logger.
 */
package support

import androidx.camera.core.Logger

object TaggedLog {
    fun error(tag: String, message: String, t: Throwable) = Logger.e(tag, message, t)
}
