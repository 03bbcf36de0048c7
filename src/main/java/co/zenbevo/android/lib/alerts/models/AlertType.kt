package co.zenbevo.android.lib.alerts.models

/** Source of an alert: the transit system or the app; Unknown for any other. */
enum class AlertType {
    System,
    App,
    Unknown
}
