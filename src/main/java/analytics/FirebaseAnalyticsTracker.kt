package analytics

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends events and user properties to Firebase Analytics. */
class FirebaseAnalyticsTracker(val context: Context) : AnalyticsTracker {

    override fun logEvent(name: String, block: AnalyticsEventBuilder.() -> Unit) {
        FirebaseAnalytics.getInstance(context).logEvent(name, AnalyticsEventBuilder().apply(block).bundle)
    }

    /** A screen reader is on when touch exploration is. */
    override fun isAccessibilityEnabled(): Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isTouchExplorationEnabled == true

    fun logUserProperty(name: String, value: String?) {
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value)
    }
}
