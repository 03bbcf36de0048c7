package co.zenbevo.android.lib.ui.map

import android.graphics.Bitmap
import markericons.MarkerTheme
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/** Draws the map's transit and place markers as bitmaps. */
interface TransitMarkerFactory {
    /** Whether the marker is the selected one (drawn larger). */
    enum class MarkerSelection {
        Selected,
        Deselected,
    }

    fun createMarker(icon: TicketlessTransitIcon, theme: MarkerTheme, selection: MarkerSelection): Bitmap
}
