/*
 * Draws a text label centred on a filled Material shape with rounded corners. The constructor sets
 * the fill colour and one radius for all corners. draw paints the shape first and then the text
 * over it.
 */
package app.ui.badge

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class TextBadgeDrawable constructor(
    private val text: String,
    cornerRadius: Float,
    fillColor: Int,
    textColor: Int,
    typeface: Typeface?,
    textSize: Float,
) : MaterialShapeDrawable() {

    private val textPaint = TextPaint().apply {
        color = textColor
        isAntiAlias = true
        if (typeface != null) {
            this.typeface = typeface
        }
        // Centre alignment makes the x passed to drawText the text's midpoint.
        this.textAlign = Paint.Align.CENTER
        this.textSize = textSize
        this.style = Paint.Style.FILL
    }

    init {
        setFillColor(ColorStateList.valueOf(fillColor))
        val shapeBuilder = ShapeAppearanceModel.builder()
        shapeBuilder.setAllCornerSizes(cornerRadius)
        setShapeAppearanceModel(shapeBuilder.build())
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The baseline is centerY minus (ascent + descent) / 2, and ascent is negative. For
        // example, ascent -30 and descent 8 give -22 / 2 = -11, so the baseline is centerY + 11
        // and the glyphs sit vertically centred.
        canvas.drawText(
            text,
            0,
            text.length,
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat() - ((textPaint.ascent() + textPaint.descent()) / 2),
            textPaint,
        )
    }
}
