package network

/** Whether the device is online, as the map screen is given it ([rx.mapping.NetworkObserver]). */
typealias NetworkRepository = rx.mapping.NetworkObserver
