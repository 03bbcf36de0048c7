package analytics

/** Logs the app's analytics events; FirebaseAnalyticsTracker is the implementation Koin serves. */
interface AnalyticsTracker {
    fun logEvent(name: String, block: AnalyticsEventBuilder.() -> Unit = {})

    /** Whether a screen reader is on (logged with the events); screens then leave out the map. */
    fun isAccessibilityEnabled(): Boolean = false
}
