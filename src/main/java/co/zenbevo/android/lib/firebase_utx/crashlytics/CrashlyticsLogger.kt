package co.zenbevo.android.lib.firebase_utx.crashlytics

import android.content.Context

/** Logs a non-fatal error to Crashlytics (debug builds print it, or rethrow on request): CrashReporting.reportError. */
object CrashlyticsLogger {
    fun logException(context: Context, throwable: Throwable, rethrowInDebug: Boolean) =
        CrashReporting.reportError(context, throwable, rethrowInDebug)
}
