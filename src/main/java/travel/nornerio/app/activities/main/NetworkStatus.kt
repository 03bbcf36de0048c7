package travel.nornerio.app.activities.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The device's network as the main screen reads it when a favourite place or location comes back
 * from the favourites list: [valid] while the active network has internet access that the system
 * has validated, read anew on each access.
 */
class NetworkStatus(private val context: Context) {

    val valid: Boolean
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) } ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
}
