package co.zenbevo.android.lib.firebase_utx.crashlytics

import android.content.Context

/** The name MultiTypeCallback's crash path calls: records through CrashReporting.reportError. */
object CrashlyticsReporter {
    fun recordException(context: Context, throwable: Throwable, rethrowInDebug: Boolean) =
        CrashReporting.reportError(context, throwable, rethrowInDebug)
}
