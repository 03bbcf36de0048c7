package alertsservice

/** AlertsComponent under the name its importers use. */
typealias AlertsComponent = alerts2.component.AlertsComponent
