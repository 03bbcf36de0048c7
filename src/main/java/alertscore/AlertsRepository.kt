package alertscore

/** AlertsRepository under the name its first-commit importers use. */
typealias AlertsRepository = alerts.AlertsRepository
