package app.api

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.util3.MarkerStyle
import co.zenbevo.android.lib.ui.map.TransitMarkerFactory
import markericons.PinMarkerShape
import styles.CompactDensityStyles
import styles.DensityStyle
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
     * Draws a [sizeDp] wide marker: a [bodyColor] pin ([pin]) or circle with [label] (when given) or
     * else [icon] in [iconColor] on its head, and a [badge] number at its top right when given; a
     * style that is not [detailed] gives a plain dot.
     */
    fun drawMarker(
        icon: Drawable?,
        label: String?,
        @ColorInt bodyColor: Int,
        @ColorInt iconColor: Int,
        sizeDp: Float,
        detailed: Boolean,
        pin: Boolean,
        badge: Int?,
    ): Bitmap

    /**
     * A transit stop marker in [style]: a [tint] circle with a white icon (the downloaded [iconKey]
     * when known, else [icon]) or [label]; [density] compact stops are drawn at three quarters size.
     */
    fun createMarker(
        iconKey: String?,
        label: String?,
        @ColorInt tint: Int,
        icon: TicketlessTransitIcon,
        density: DensityStyle,
        style: MarkerStyle,
        badge: Int?,
    ): Bitmap {
        val scale = if (density == CompactDensityStyles) 0.75f else 1f
        val drawable = iconKey?.let { loadDrawable(it) } ?: iconDrawable(icon)
        return drawMarker(drawable, label, tint, Color.WHITE, style.sizeDp * scale, style.detailed, false, badge)
    }
}
