package co.zenbevo.android.lib.utils.network

/** The network observer Koin serves (ReactiveNetworkObserver: whether the internet is reachable), under the name the wallet screen casts to. */
typealias NetworkStateMonitor = ReactiveNetworkObserver
