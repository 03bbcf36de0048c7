package app.util2

import android.util.Log
import app.error.ErrorModel
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import travel.nornerio.app.R

/**
 * The error a screen's list shows when its data could not be loaded: the connection message for a
 * connection error, the generic one for any other. With [create]'s expandedSearch the search error
 * style is used, the no-search icon without a title; otherwise the error tile with the generic title.
 */
object ErrorMessages {
    fun create(screenName: String, error: Throwable?, expandedSearch: Boolean = false): ErrorModel {
        Log.d("ErrorMessages", "$screenName: ${error?.message}")
        val body = if (error is NetworkErrorException.Connection) R.string.network_connection_error_message else R.string.error_generic
        return if (expandedSearch) {
            ErrorModel(R.drawable.ic_no_search_icon, null, body, null)
        } else {
            ErrorModel(R.drawable.error_tile, R.string.error_generic_title, body, null)
        }
    }

    /**
     * [value] sp as Compose packs a TextUnit: the unit type (1 for sp) in the high word, the float's
     * bits below; Java callers hand it to text.TextStyle2.
     */
    @JvmStatic
    fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
