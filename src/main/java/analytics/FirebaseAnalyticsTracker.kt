package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends events and user properties to Firebase Analytics. */
class FirebaseAnalyticsTracker(val context: Context) : AnalyticsTracker {

    override fun logEvent(name: String, block: AnalyticsEventBuilder.() -> Unit) {
        FirebaseAnalytics.getInstance(context).logEvent(name, AnalyticsEventBuilder().apply(block).bundle)
    }

    fun logUserProperty(name: String, value: String?) {
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value)
    }
}
