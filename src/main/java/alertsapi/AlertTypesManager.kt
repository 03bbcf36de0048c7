package alertsapi

/** AlertTypesManager under the name its first-commit importers use. */
typealias AlertTypesManager = alerts.AlertTypesManager
