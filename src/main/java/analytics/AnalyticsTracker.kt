package analytics

/** Logs the app's analytics events; FirebaseAnalyticsTracker is the implementation Koin serves. */
interface AnalyticsTracker {
    fun logEvent(name: String, block: AnalyticsEventBuilder.() -> Unit = {})

    /** [logEvent] under the name the gift ticket screen calls. */
    fun track(name: String, block: AnalyticsEventBuilder.() -> Unit) = logEvent(name, block)

    /** Whether a screen reader is on (logged with the events); screens then leave out the map. */
    fun isAccessibilityEnabled(): Boolean = false
}
