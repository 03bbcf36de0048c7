/*
 * Names mode codes and reads and writes typed values in SharedPreferences, decoding stored string
 * sets into filter types or a version-to-timestamp map.
 */
@file:JvmName("PrefsKt")

package app.util3

import android.content.Context
import android.content.SharedPreferences
import java.time.ZonedDateTime
import travel.ticketless.app.usecase.transitFilters.TransitStopFilterType

fun isSameMode(value: Int, other: Int): Boolean = value == other

/**
 * Codes other than 0, 1 and 2 fall to else, so 5 gives Invalid(value=5).
 */
inline fun Int.getModeName(): String = when {
    isSameMode(this, 0) -> "Blocking"
    isSameMode(this, 1) -> "Optional"
    isSameMode(this, 2) -> "Async"
    else -> "Invalid(value=$this)"
}

inline fun Context.getNornerioPrefs(): SharedPreferences =
    getSharedPreferences("co.zenbevo.android.lib.nornerio.prefs", Context.MODE_PRIVATE)

inline fun SharedPreferences.getTransitFilters(): List<TransitStopFilterType> =
    getStringSet("TRANSIT_FILTERS", null)?.map { TransitStopFilterType.valueOf(it) } ?: emptyList()

inline fun SharedPreferences.getVersionHistory(): Map<String, ZonedDateTime> =
    getStringSet("VERSION_HISTORY", null)?.associate {
        // The key is the text before the first '|' and the timestamp is parsed from the text after
        // the last one; a repeated key keeps the last entry read.
        val split = it.split('|')
        split.first() to ZonedDateTime.parse(split.last())
    }.orEmpty()

inline fun SharedPreferences.hasSingleVersion(): Boolean =
    getVersionHistory().size == 1

inline fun SharedPreferences.setRecentDownloadMade(recentDownload: Boolean) =
    edit().putBoolean("RECENT_DOWNLOAD_MADE", recentDownload).apply()

inline fun SharedPreferences.setRecentPurchaseMade(recentPurchase: Boolean) =
    edit().putBoolean("RECENT_PURCHASE_MADE", recentPurchase).apply()

/**
 * Passing null removes the key rather than storing an empty value.
 */
inline fun SharedPreferences.setRecentPurchaseType(type: String?) =
    edit().putString("RECENT_PURCHASE_TYPE", type).apply()
