package connectivity

/**
 * The location manager as the screens receive it from Koin (ZenbeVoLocationManager is bound to it);
 * callers reach its members by casting to ZenbeVoLocationManager.
 */
interface ConnectivityMonitor
