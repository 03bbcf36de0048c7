package app.connectivity

/** ConnectivityMonitor under the name its first-commit importers use. */
typealias ConnectivityMonitor = connectivity.ConnectivityMonitor
