package alertsservice

/** AlertsComponent under the name its first-commit importers use. */
typealias AlertsComponent = alerts2.component.AlertsComponent
