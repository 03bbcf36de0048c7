/*
 * Routes errors by build type: debuggable builds print or rethrow them, and other builds record
 * them as non-fatal errors in Crashlytics.
 */
package co.zenbevo.android.lib.firebase_utx.crashlytics

import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.exceptions.UndeliverableException

object CrashReporting {

    fun defaultErrorHandler(
        context: Context
    ): (Throwable) -> Unit = { e ->

        if (e !is UndeliverableException) {
            // Any error other than UndeliverableException is rethrown at once, so only
            // undeliverable errors reach reportError.
            throw e
        }

        reportError(context = context, throwable = e)
    }

    fun reportError(
        context: Context,
        throwable: Throwable,
        rethrowInDebug: Boolean = false
    ) {
        // The FLAG_DEBUGGABLE bit of the app's own ApplicationInfo picks the branch, and
        // rethrowInDebug matters only when that bit is set.
        val isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (isDebuggable && rethrowInDebug) {
            throw throwable
        } else if (isDebuggable) {
            throwable.printStackTrace()
        } else {
            // Recorded as a non-fatal exception
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
