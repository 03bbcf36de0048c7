/*
 * Draws no margin of its own, but when the last line of a layout is ellipsized it translates the
 * canvas sideways by the trimmed-line difference plus a centering offset, both taken from
 * TextLayouts. Because the canvas is moved, any drawing done on it afterwards is shifted too.
 */
package app.ellipsis

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import util.TextLayouts

class EllipsisLeadingMarginSpan : LeadingMarginSpan {
    /**
     * The margin width is zero, so the span never indents text and only uses the margin callback
     * as a hook to move the canvas.
     */
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Without a layout or a paint there is nothing to measure, so the canvas is left
        // untouched.
        if (layout != null && p != null) {
            val line = layout.getLineForOffset(start)

            // Only the last line can be ellipsized; shift it so the shortened text stays in place.
            if (line == layout.lineCount - 1) {
                // A last line with no ellipsized characters keeps its normal position.
                if (layout.getEllipsisCount(line) > 0) {
                    val trimmedLineDiff = TextLayouts.trimmedLineDiff(
                        layout = layout,
                        line = line,
                        textPaint = p
                    )

                    val costHorizontalCenteredOffset = trimmedLineDiff + TextLayouts.centeredOffset(
                        layout = layout,
                        line = line,
                        textPaint = p
                    )

                    // The translation is not undone here, so it stays on the canvas for whatever
                    // is drawn after this callback.
                    if (costHorizontalCenteredOffset != 0f) {
                        c!!.translate(costHorizontalCenteredOffset, 0f)
                    }
                }
            }
        }
    }
}
