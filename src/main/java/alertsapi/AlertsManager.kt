package alertsapi

/** AlertsManager under the name its first-commit importers use. */
typealias AlertsManager = alerts.AlertsManager
