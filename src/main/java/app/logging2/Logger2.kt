/*
 * Writes log messages to logcat when their level passes the shared minimum, and appends any
 * exception's stack trace.
 */
package app.logging2

import android.util.Log
import co.zenbevo.android.lib.logging.LogLevel

/**
 * The app's log: messages at or above [minimumLevel] go to logcat, whose priorities match
 * [LogLevel.priority].
 */
object Logger2 {

    @JvmStatic
    var minimumLevel: LogLevel = LogLevel.ERROR

    /**
     * OFF is never logged, whatever the minimum.
     */
    @JvmStatic
    fun isLoggable(level: LogLevel): Boolean = level != LogLevel.OFF && level.priority >= minimumLevel.priority

    @JvmStatic
    fun isEnabled(level: LogLevel): Boolean = isLoggable(level)

    @JvmStatic
    fun log(message: LogMessage) {
        if (!isLoggable(message.level)) return
        // The tag is the explicit tag, then the class name, then a default.
        val tag = message.tag ?: message.clazz?.simpleName ?: "Nornerio"
        val text = if (message.exception == null) message.message
        else message.message + '\n' + Log.getStackTraceString(message.exception)
        // Clamping keeps the priority within logcat's VERBOSE to ASSERT range.
        Log.println(message.level.priority.coerceIn(Log.VERBOSE, Log.ASSERT), tag, text)
    }
}
