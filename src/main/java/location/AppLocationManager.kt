package location

/** The location manager as the ticket onboarding receives it from Koin (ZenbeVoLocationManager is bound to it). */
typealias AppLocationManager = connectivity.ConnectivityMonitor
