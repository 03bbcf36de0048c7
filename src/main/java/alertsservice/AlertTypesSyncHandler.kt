package alertsservice

/** AlertTypesManager under the name its first-commit importers use. */
typealias AlertTypesSyncHandler = alerts.AlertTypesManager
