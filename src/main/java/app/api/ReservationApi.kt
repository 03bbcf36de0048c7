package app.api

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.util3.MarkerStyle
import co.zenbevo.android.lib.ui.map.TransitMarkerFactory
import markericons.PinMarkerShape
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/**
 * The map markers' tinted icon cache as Koin serves it (TintSettings is bound to it); the map
 * managers also load their icons through it and draw their marker bitmaps with it.
 */
interface ReservationApi : icons.IconProvider, TransitMarkerFactory {
    /** Where a marker of [shape] drawn in [style] stands on its position (fractions of the bitmap). */
    fun anchorFor(shape: PinMarkerShape, style: MarkerStyle): Pair<Float, Float> = shape.anchorFor(style)

    /** The built-in drawable of [icon], a fresh copy that may be tinted. */
    fun iconDrawable(icon: TicketlessTransitIcon): Drawable?

    /**
     * Draws a marker of [style]: a [bodyColor] pin (or dot) with [label] (when given) or else [icon]
     * in [iconColor] on its head.
     */
    fun drawMarker(icon: Drawable?, label: String?, @ColorInt bodyColor: Int, @ColorInt iconColor: Int, style: MarkerStyle): Bitmap
}
