package co.zenbevo.android.lib.alerts.models

/** Priority of an alert, lowest first. */
enum class AlertPriority {
    Low,
    Medium,
    High
}
