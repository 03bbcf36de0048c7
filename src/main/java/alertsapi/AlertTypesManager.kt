package alertsapi

/** AlertTypesManager under the name its importers use. */
typealias AlertTypesManager = alerts.AlertTypesManager
