package alerts4

import travel.ticketless.app.activities.alerts.AlertsContract

/** What the alerts screen shows: loading, the last error, the alerts in display order and how many were dismissed. */
data class AlertsViewState(
    val busy: Boolean,
    val error: Throwable?,
    val alerts: List<AlertsContract.Model.Alert>,
    val dismissedAlertsCount: Int
)
