package travel.nornerio.app.activities.alerts

/** AlertsFragment under the name its importers use. */
typealias AlertsFragment = travel.ticketless.app.activities.alerts.AlertsFragment
