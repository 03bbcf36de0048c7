package mainscreen

import android.content.Intent
import android.provider.Settings
import travel.nornerio.app.activities.main.MainActivity

/**
 * The main screen's dialog actions; the kind picks which: 0 opens the date settings and 1 closes
 * the app (blocked by clock drift), 2 retries the clock check and 3 goes back to the block (the
 * check failed), 4 closes the app (a required update declined).
 */
class MainActivityFunction(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
            1, 4 -> activity.finish()
            2 -> activity.startClockDriftCheck()
            3 -> activity.showClockDriftBlockDialog()
            else -> throw IllegalStateException("MainActivityFunction kind $kind")
        }
    }
}
