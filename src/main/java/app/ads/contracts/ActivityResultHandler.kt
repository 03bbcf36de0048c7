package app.ads.contracts

import android.content.Context

/** A loaded interstitial ad: shows itself when allowed, and says whether it did. */
interface ActivityResultHandler {
    fun showIfAllowed(context: Context): Boolean
}
