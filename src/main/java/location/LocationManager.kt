package location

/** The location manager as Koin serves it (ConnectivityMonitor), under the name the map and search screens take it by. */
typealias LocationManager = connectivity.ConnectivityMonitor
