package alertsservice

/** AlertsManager under the name its importers use. */
typealias AlertsSyncHandler = alerts.AlertsManager
