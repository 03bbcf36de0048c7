package arrivals

/** The notifications manager, under the name GalriLioControllerFactory gives the live view's third argument. */
typealias ArrivalStateHolder = notifications.NotificationsManager
