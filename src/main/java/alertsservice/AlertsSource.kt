package alertsservice

/** AlertsSource under the name its importers use. */
typealias AlertsSource = alerts.AlertsSource
