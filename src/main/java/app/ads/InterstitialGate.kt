/*
 * Wraps an interstitial and stamps the policy's lastAdShownTime from the policy clock, but only
 * when the ad reports it was shown. canShowInterstitial then uses that time for its
 * minimum-interval check.
 */
package app.ads

import android.content.Context
import app.ads.contracts.ActivityResultHandler
import app.util2.DateTimeUtils

internal class InterstitialGate(
        private val ad: ActivityResultHandler,
        private val manager: InterstitialPolicy
) : ActivityResultHandler {
    override fun showIfAllowed(context: Context): Boolean {
        val a = ad.showIfAllowed(context)
        if (a) {
            // Remember when an interstitial was last shown
            val b = manager
            b.lastAdShownTime = DateTimeUtils.zonedNow(b.clock)
        }
        return a
    }
}
