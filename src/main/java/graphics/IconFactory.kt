package graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import api.TicketApi
import app.tint.TintPaintFactory
import app.util3.createIcon
import travel.ticketless.app.ui.icons.TicketlessTransitIcon
import kotlin.math.cos
import kotlin.math.sin

/** Draws the vehicles layer's marker bitmaps (GoogleMapVehicleManager caches one per key). */
object IconFactory {
    /**
     * The mode's [icon], [sizeDp] dp square in the default marker tint, with a small pointer on its
     * edge towards [bearing] (degrees clockwise from north; none when unknown) and, when given, the
     * [label] beside it: on its left for bearings up to 180 degrees, on its right otherwise, which is
     * the side the layer's anchors (x 0.82 / 0.18) keep off the vehicle's position. The route name
     * only keys the layer's cache; the label is the text drawn (guess).
     */
    fun create(
        tints: TicketApi,
        icon: TicketlessTransitIcon,
        routeName: String?,
        bearing: Double?,
        label: String?,
        sizeDp: Int,
    ): Bitmap {
        val density = (tints as TintPaintFactory).context.resources.displayMetrics.density
        val side = (sizeDp * density).toInt().coerceAtLeast(1)
        val pointer = side / 4f
        val iconBox = side + 2 * pointer.toInt()
        val glyph = tints.createIcon(icon, null, side.toDouble())

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = side * 0.8f
            color = android.graphics.Color.BLACK
        }
        val textWidth = label?.let { textPaint.measureText(it).toInt() + side / 2 } ?: 0
        val labelLeft = (bearing ?: Double.MAX_VALUE) <= 180.0

        val bitmap = Bitmap.createBitmap(iconBox + textWidth, iconBox, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val iconLeft = if (label != null && labelLeft) textWidth.toFloat() else 0f
        val cx = iconLeft + iconBox / 2f
        val cy = iconBox / 2f
        canvas.drawBitmap(glyph, cx - side / 2f, cy - side / 2f, null)

        if (bearing != null) {
            val angle = Math.toRadians(bearing)
            val r = side / 2f + pointer
            val tipX = cx + (r * sin(angle)).toFloat()
            val tipY = cy - (r * cos(angle)).toFloat()
            val base = side / 2f
            val left = angle - Math.PI / 8
            val right = angle + Math.PI / 8
            val path = Path().apply {
                moveTo(tipX, tipY)
                lineTo(cx + (base * sin(left)).toFloat(), cy - (base * cos(left)).toFloat())
                lineTo(cx + (base * sin(right)).toFloat(), cy - (base * cos(right)).toFloat())
                close()
            }
            canvas.drawPath(path, tints.createTintPaint(null))
        }

        if (label != null) {
            val x = if (labelLeft) 0f else iconBox + side / 4f
            val y = cy - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(label, x, y, textPaint)
        }
        return bitmap
    }
}
