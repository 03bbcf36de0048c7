package account

import app.storage.transit.FatTransitDatabaseHelper
import co.zenbevo.android.lib.firebase_utx.crashlytics.CrashReporting

/**
 * The application's callbacks on the first account state, selected by [kind]: kind 0 reports the
 * error; kind 1 takes the state, with no further work.
 */
class AccountCallback(val controller: FatTransitDatabaseHelper, val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> CrashReporting.reportError(controller.context, value as Throwable)
            else -> Unit
        }
    }
}
