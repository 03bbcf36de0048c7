package travel.nornerio.app.activities.alerts

/** AlertsActivity under the name its importers use. */
typealias AlertsActivity = travel.ticketless.app.activities.alerts.AlertsActivity
