/*
 * Thin Kotlin wrappers over ConnectivityManager and NetworkCapabilities that pass their arguments
 * straight to the platform calls, for looking up a network's capabilities and unregistering a
 * network callback.
 */
package app.scheduling

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.networkCapabilitiesOf(network: Network?): NetworkCapabilities? {
    return getNetworkCapabilities(network)
}

fun NetworkCapabilities.hasCapability(capability: Int): Boolean {
    return hasCapability(capability)
}

fun ConnectivityManager.unregisterCallback(networkCallback: ConnectivityManager.NetworkCallback) {
    unregisterNetworkCallback(networkCallback)
}
