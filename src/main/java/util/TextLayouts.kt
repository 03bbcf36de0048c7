package util

import android.text.Layout
import android.graphics.Paint

/**
 * Measures an ellipsized line of a centred text layout. The layout centres such a line by the
 * width of its whole text, not of what is left after the ellipsis, so the visible text sits off
 * centre; these give the shift that puts it back. Lines of a layout that isn't centred need none.
 */
object TextLayouts {

    private const val ELLIPSIS = "\u2026"

    /** Half the width the ellipsis trimmed off the line: the visible text moves right by it. */
    fun trimmedLineDiff(layout: Layout, line: Int, textPaint: Paint): Float {
        if (layout.getParagraphAlignment(line) != Layout.Alignment.ALIGN_CENTER) return 0f
        return (fullWidth(layout, line, textPaint) - visibleWidth(layout, line, textPaint)) / 2f
    }

    /** How far the layout placed the line from where the centre of its whole text would be. */
    fun centeredOffset(layout: Layout, line: Int, textPaint: Paint): Float {
        if (layout.getParagraphAlignment(line) != Layout.Alignment.ALIGN_CENTER) return 0f
        return (layout.width - fullWidth(layout, line, textPaint)) / 2f - layout.getLineLeft(line)
    }

    private fun fullWidth(layout: Layout, line: Int, textPaint: Paint): Float =
        textPaint.measureText(layout.text, layout.getLineStart(line), layout.getLineEnd(line))

    private fun visibleWidth(layout: Layout, line: Int, textPaint: Paint): Float {
        val start = layout.getLineStart(line)
        val kept = start + layout.getEllipsisStart(line)
        return textPaint.measureText(layout.text, start, kept) + textPaint.measureText(ELLIPSIS)
    }
}
