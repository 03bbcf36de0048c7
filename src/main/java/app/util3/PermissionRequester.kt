package app.util3

import androidx.fragment.app.Fragment

/** The map screens' location permission results. */
object PermissionRequester {
    /**
     * Hands the permission result's [callback] (a PermissionLambda: it centres on the user when
     * granted, else offers the settings) the [fragment] that asked for it.
     */
    fun request(fragment: Fragment, callback: (Any?) -> Unit) = callback(fragment)
}
