/*
 * Draws one string centred in the drawable's bounds. It uses a paint configured once in init from
 * a dp size, a colour and a typeface. Alpha and colour-filter changes are applied to that same
 * paint.
 */
package app.ui.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue

class TextDrawable(
    context: Context,
    val text: String,
    textSizeDp: Float,
    textColor: Int,
    typeface: Typeface?,
) : Drawable() {
    val textBounds: Rect = Rect()

    val textPaint: Paint = Paint()

    override fun draw(canvas: Canvas) {
        val cx = bounds.centerX()
        val cy = bounds.centerY()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // Subtracting the measured box's exact centre centres the glyphs themselves rather than
        // the baseline. For example, a bounds centre of (50,50) and a text box centred at (20,-7)
        // put the draw origin at (30,57).
        canvas.drawText(text, cx - textBounds.exactCenterX(), cy - textBounds.exactCenterY(), textPaint)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        textPaint.colorFilter = cf
    }

    /**
     * Text covers only part of its bounds, so the drawable always reports itself as translucent.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    init {
        textPaint.color = textColor
        // The size in dp is converted to pixels with the display density, so 14 dp at density 2
        // becomes 28 px.
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSizeDp, context.resources.displayMetrics)
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.typeface = typeface
    }
}
