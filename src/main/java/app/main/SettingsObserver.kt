package app.main

import analytics.FirebaseAnalyticsTracker
import android.app.Application
import app.util2.DateTimeUtils
import app.util3.getAppPreferences
import java.time.format.DateTimeFormatter
import java.util.Optional
import travel.nornerio.app.activities.main.MainContract

/**
 * The kind value picks the handler: 0 to 2 as below, and any other value records the last
 * background time.
 */
class SettingsObserver(private val owner: MainViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                owner.optionalState.postValue(p1 as Optional<*>)
            }

            1 -> {
                val prefValue = p1 as Boolean
                (owner.analyticsTracker as FirebaseAnalyticsTracker).logUserProperty("hybrid_distance_units", prefValue.toString())
            }

            2 -> {
                val enabled = p1 as Boolean
                with(getAppPreferences(owner.getApplication<Application>()).edit()) {
                    putBoolean("ACCESSIBILITY_MODE_ENABLED", enabled)
                    apply()
                }
            }

            // Kind 3 (a ticket account per navigation tab) has no caller that explains it.
            3 -> throw IllegalStateException("SettingsObserver kind 3 is not used")

            else -> {
                with(getAppPreferences(owner.getApplication<Application>()).edit()) {
                    // Stored as ISO-8601 text that includes the UTC offset of the owner's clock.
                    putString("LAST_BACKGROUND_TIME", DateTimeUtils.now(owner.clock).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                    apply()
                }
            }
        }
    }
}
