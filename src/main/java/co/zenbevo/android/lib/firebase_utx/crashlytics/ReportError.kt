package co.zenbevo.android.lib.firebase_utx.crashlytics

import android.content.Context

/** CrashReporting.reportError in the call forms the app uses. */
fun reportError(context: Context, throwable: Throwable, rethrowInDebug: Boolean = false) =
    CrashReporting.reportError(context, throwable, rethrowInDebug)

@JvmName("reportErrorOf")
fun Context.reportError(throwable: Throwable, plain: Boolean = false) =
    CrashReporting.reportError(this, throwable, plain)

/** Reports [throwable] (CrashReporting.reportError) without failing the caller's stream; debug builds rethrow only when [rethrowInDebug]. */
fun Context.reportErrorTask(throwable: Throwable, rethrowInDebug: Boolean = false) =
    CrashReporting.reportError(this, throwable, rethrowInDebug)
