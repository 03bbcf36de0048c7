package util

import android.content.SharedPreferences
import app.navigation.MainNavigator
import app.util2.DateTimeUtils
import co.zenbevo.android.lib.tickets_api.model.ActivationInfoModel
import java.time.Clock

/**
 * Whether a ticket can be activated now: from [leewaySecs] before its activation window opens
 * until the window closes.
 */
fun ActivationInfoModel.isWithinActivationWindow(clock: Clock, leewaySecs: Long): Boolean {
    val now = DateTimeUtils.now(clock)
    return !now.isBefore(activationStart.minusSeconds(leewaySecs)) && now.isBefore(activationEnd)
}

/** Whether a ticket was just downloaded to the device ("RECENT_DOWNLOAD_MADE", as the wallet reads it). */
var SharedPreferences.recentDownloadMade: Boolean
    get() = getBoolean("RECENT_DOWNLOAD_MADE", false)
    set(value) = edit().putBoolean("RECENT_DOWNLOAD_MADE", value).apply()

/** Opens the purchase screen from the wallet, with the user's only smartcard when there is one. */
fun MainNavigator.track(smartcardId: String?) = openPurchase(null, null, null, smartcardId, null)
