package alertscore

/** AlertsRepository under the name its importers use. */
typealias AlertsRepository = alerts.AlertsRepository
