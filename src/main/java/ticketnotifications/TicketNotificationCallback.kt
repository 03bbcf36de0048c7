package ticketnotifications

/** NotificationSync under the name its first-commit importers use. */
typealias TicketNotificationCallback = tickets.NotificationSync
