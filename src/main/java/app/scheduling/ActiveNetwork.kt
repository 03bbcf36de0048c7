/*
 * Exposes the connectivity manager's current default network as a property.
 */
package app.scheduling

import android.net.ConnectivityManager
import android.net.Network

val ConnectivityManager.activeNetwork: Network?
    get() = getActiveNetwork()
