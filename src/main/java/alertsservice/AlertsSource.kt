package alertsservice

/** AlertsSource under the name its first-commit importers use. */
typealias AlertsSource = alerts.AlertsSource
