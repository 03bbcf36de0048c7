package analytics

/** Logs the app's analytics events; FirebaseAnalyticsTracker is the implementation Koin serves. */
interface AnalyticsTracker {
    fun logEvent(name: String, block: AnalyticsEventBuilder.() -> Unit = {})
}
