package app.network2

import android.content.ClipDescription
import android.net.Uri

/**
 * Content a keyboard commits into an editor (androidx's InputContentInfoCompat implementation):
 * the content URI, an optional link to the same content, its description, a permission request
 * and the platform object, if any.
 */
interface TicketModelItem {
    /** The platform object behind this content, or null when there is none. */
    fun provide(): Any?

    fun getUri(): Uri?

    fun getFallbackUri(): Uri?

    fun getDescription(): ClipDescription?

    /** Asks for the permission to read the content URI; a no-op where there is nothing to ask. */
    fun onStart()
}
