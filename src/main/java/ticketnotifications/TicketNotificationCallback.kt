package ticketnotifications

/** NotificationSync under the name its importers use. */
typealias TicketNotificationCallback = tickets.NotificationSync
