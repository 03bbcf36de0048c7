package alertsservice

/** AlertTypesManager under the name its importers use. */
typealias AlertTypesSyncHandler = alerts.AlertTypesManager
