package alertsimpl

/** AlertsComponentFactory under the name its first-commit importers use. */
typealias AlertsComponentImpl = alerts2.AlertsComponentFactory
