package app.main

import analytics.FirebaseAnalyticsTracker
import android.app.Application
import app.util2.DateTimeUtils
import app.util3.getAppPreferences
import java.time.format.DateTimeFormatter
import java.util.Optional
import travel.nornerio.app.activities.main.MainContract

/**
 * The kind value picks the handler: 0 to 3 as below, and any other value records the last
 * background time.
 */
class SettingsObserver(private val owner: MainViewModel, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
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

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val optionalAccount = p1 as Optional<TicketAccount>
                // Without a current map nothing is posted, so an account arriving before
                // navigationAccounts holds a value is dropped.
                val current = owner.navigationAccounts.value?.toMutableMap() ?: return Unit
                // An empty Optional removes the Tickets entry instead of mapping it to null.
                val account = optionalAccount.orElse(null)
                if (account != null) {
                    current[MainContract.NavigationItem.Tickets] = account
                } else {
                    current.remove(MainContract.NavigationItem.Tickets)
                }
                owner.navigationAccounts.postValue(current)
            }

            else -> {
                with(getAppPreferences(owner.getApplication<Application>()).edit()) {
                    // Stored as ISO-8601 text that includes the UTC offset of the owner's clock.
                    putString("LAST_BACKGROUND_TIME", DateTimeUtils.now(owner.clock).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                    apply()
                }
            }
        }
        return Unit
    }
}
