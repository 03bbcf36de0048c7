/*
 * Passes warnings, errors and debug messages under the caller's tag to CameraX's Logger,
 * unchanged.
 */
package support

import androidx.camera.core.Logger

object CameraLogger {
    fun warn(tag: String, message: String, t: Throwable) = Logger.w(tag, message, t)

    fun logError(tag: String, message: String) = Logger.e(tag, message)

    fun logDebug(tag: String, message: String) = Logger.d(tag, message)
}
