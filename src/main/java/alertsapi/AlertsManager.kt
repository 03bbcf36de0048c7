package alertsapi

/** AlertsManager under the name its importers use. */
typealias AlertsManager = alerts.AlertsManager
