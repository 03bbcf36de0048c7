package app.measurement

/**
 * The platform's attribution-reporting requests (android.adservices.measurement) that
 * [app.executor.MeasurementClient]'s web-source, web-trigger and deletion calls would build from
 * the Jetpack request: each answers the platform class its call converts to.
 */
object MeasurementRequests {
    fun webSourceRequest(): Class<*> = android.adservices.measurement.WebSourceRegistrationRequest::class.java

    fun webTriggerRequest(): Class<*> = android.adservices.measurement.WebTriggerRegistrationRequest::class.java

    fun deletionRequest(): Class<*> = android.adservices.measurement.DeletionRequest::class.java
}
