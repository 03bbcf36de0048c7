package analytics

/** Logs the app's analytics events; FirebaseAnalyticsTracker is the implementation Koin serves. */
interface AnalyticsTracker {
    fun logEvent(name: String, block: AnalyticsEventBuilder.() -> Unit = {})

    /** Logs [name] with the parameters that [block] puts on the event (the call form with the builder as argument). */
    fun trackEvent(name: String, block: (AnalyticsEventBuilder) -> Unit) = logEvent(name) { block(this) }

    /** Whether a screen reader is on (logged with the events); screens then leave out the map. */
    fun isAccessibilityEnabled(): Boolean = false
}
