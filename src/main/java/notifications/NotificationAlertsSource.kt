package notifications

/** A source that takes the alerts pushed in remote notifications. */
typealias NotificationAlertsSource = api.NotificationListener
