package alertsimpl

/** AlertsComponentFactory under the name its importers use. */
typealias AlertsComponentImpl = alerts2.AlertsComponentFactory
