package app.tint

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.api.ReservationApi
import app.util3.MarkerStyle
import co.zenbevo.android.lib.ui.map.TransitMarkerFactory
import icons.IconProvider
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.math.roundToInt
import markericons.MarkerTheme
import markericons.SelectedMarkerStyle
import markericons.SparseMarkerStyle
import travel.nornerio.app.R
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/**
 * The map markers' icon cache: each icon is loaded once from the icon provider and handed out as a
 * fresh copy, so one marker's tint does not show on another. Cleared on low memory. It also draws
 * the markers' bitmaps.
 */
class TintSettings(private val iconProvider: IconProvider, private val context: Context) : ReservationApi {

    val cache = ConcurrentSkipListMap<String, Drawable>()

    override fun loadDrawable(key: String): Drawable? {
        val drawable = cache[key] ?: iconProvider.loadDrawable(key)?.let { cache.putIfAbsent(key, it) ?: it }
        return drawable?.constantState?.newDrawable()?.mutate() ?: drawable
    }

    override fun iconDrawable(icon: TicketlessTransitIcon): Drawable? = ContextCompat.getDrawable(context, icon.iconRes)?.mutate()

    /** [MarkerTheme.Highlighted] is a white icon on the accent colour, [MarkerTheme.Default] a dark icon on white. */
    override fun createMarker(
        icon: TicketlessTransitIcon,
        theme: MarkerTheme,
        selection: TransitMarkerFactory.MarkerSelection,
    ): Bitmap {
        val style = if (selection == TransitMarkerFactory.MarkerSelection.Selected) SelectedMarkerStyle else SparseMarkerStyle
        val dark = ContextCompat.getColor(context, R.color.nornerio_text_08)
        return when (theme) {
            MarkerTheme.Highlighted -> drawMarker(iconDrawable(icon), null, ContextCompat.getColor(context, R.color.nornerio_red), Color.WHITE, style.sizeDp, true, true, null)
            MarkerTheme.Default -> drawMarker(iconDrawable(icon), null, Color.WHITE, dark, style.sizeDp, true, true, null)
        }
    }

    override fun drawMarker(
        icon: Drawable?,
        label: String?,
        bodyColor: Int,
        iconColor: Int,
        sizeDp: Float,
        detailed: Boolean,
        pin: Boolean,
        badge: Int?,
    ): Bitmap {
        val width = (sizeDp * context.resources.displayMetrics.density).roundToInt().coerceAtLeast(1)
        // A pin's point takes a quarter of the head's width below it.
        val height = if (pin && detailed) (width * 1.25f).roundToInt() else width
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bodyColor }
        val radius = width / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        if (!detailed) {
            // Dots are too small for an icon.
            return bitmap
        }
        if (pin) {
            val point = Path().apply {
                moveTo(width * 0.15f, radius * 1.5f)
                lineTo(width * 0.85f, radius * 1.5f)
                lineTo(radius, height.toFloat())
                close()
            }
            canvas.drawPath(point, paint)
        }
        val inset = (width * 0.22f).roundToInt()
        val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = iconColor
            textAlign = Paint.Align.CENTER
            textSize = width * 0.36f
        }
        if (label != null) {
            canvas.drawText(label, radius, radius - (text.descent() + text.ascent()) / 2f, text)
        } else if (icon != null) {
            icon.setBounds(inset, inset, width - inset, width - inset)
            DrawableCompat.setTint(icon, iconColor)
            icon.draw(canvas)
        }
        if (badge != null) {
            // A red disc with the number over the top right quarter.
            val badgeRadius = width * 0.22f
            val cx = width - badgeRadius
            paint.color = ContextCompat.getColor(context, R.color.nornerio_red)
            canvas.drawCircle(cx, badgeRadius, badgeRadius, paint)
            text.color = Color.WHITE
            text.textSize = badgeRadius * 1.2f
            canvas.drawText(badge.toString(), cx, badgeRadius - (text.descent() + text.ascent()) / 2f, text)
        }
        return bitmap
    }
}
