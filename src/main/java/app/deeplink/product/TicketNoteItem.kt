package app.deeplink.product

import android.net.Uri

/** Handles a deep link opened in the app; answers whether the link was one it handles. */
interface TicketNoteItem {
    suspend fun handleUri(uri: Uri): Boolean
}

