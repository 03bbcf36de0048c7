package co.zenbevo.android.lib.utils.network

/** The network observer under the name the network status check (NotificationParams kind 15) uses. */
typealias NetworkStatusProvider = ReactiveNetworkObserver
