package alertsservice

/** AlertsManager under the name its first-commit importers use. */
typealias AlertsSyncHandler = alerts.AlertsManager
