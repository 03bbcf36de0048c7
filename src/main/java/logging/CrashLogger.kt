/*
 * Wraps Android's Log under one tag; each call first asks Log.isLoggable, so messages below the
 * tag's level are dropped.
 */
package logging

import android.util.Log

/** Crashlytics' logger: tag "FirebaseCrashlytics", at the level Android's log allows. */
class CrashLogger(private val tag: String) {
    fun isLoggable(level: Int): Boolean = Log.isLoggable(tag, level)

    fun debug(message: String) {
        if (isLoggable(Log.DEBUG)) Log.d(tag, message, null)
    }

    fun error(throwable: Throwable?, message: String) {
        if (isLoggable(Log.ERROR)) Log.e(tag, message, throwable)
    }

    companion object {
        /**
         * Exposes INSTANCE as a static field to Java callers.
         */
        @JvmField
        val INSTANCE = CrashLogger("FirebaseCrashlytics")
    }
}
