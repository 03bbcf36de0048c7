package app.text.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws its text in [typeface] and [color], and at [textSize] (pixels) when one is given.
 */
class FontColorSpan(
    private val typeface: Typeface?,
    private val color: Int,
    private val textSize: Float?,
) : MetricAffectingSpan() {

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    override fun updateDrawState(paint: TextPaint) {
        apply(paint)
        paint.color = color
    }

    private fun apply(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
        textSize?.let { paint.textSize = it }
    }
}
