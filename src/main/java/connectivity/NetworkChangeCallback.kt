package connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.dispatch.TaggedDispatcher

/**
 * Kind 0: network changes go to the network observer ([TaggedDispatcher] kind 10), which works
 * out again whether any network is online.
 */
class NetworkChangeCallback(private val kind: Int, private val observer: TaggedDispatcher) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = changed(network, true)

    override fun onLost(network: Network) = changed(network, false)

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) =
        changed(network, capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))

    private fun changed(network: Network, connected: Boolean) {
        check(kind == 0) { "NetworkChangeCallback kind $kind" }
        TaggedDispatcher.updateNetworkState(observer, network, connected)
    }
}
