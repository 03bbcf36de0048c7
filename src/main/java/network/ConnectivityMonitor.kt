package network

/** The connectivity monitor under the name the nearby search factories import. */
typealias ConnectivityMonitor = connectivity.ConnectivityMonitor
