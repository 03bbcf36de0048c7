package app.location

/** ConnectivityMonitor under the name its importers use. */
typealias ConnectivityMonitor = connectivity.ConnectivityMonitor
