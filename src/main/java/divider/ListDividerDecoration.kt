/*
 * Draws a horizontal drawable divider under RecyclerView rows and reserves room for it.
 * getItemOffsets gives every row except adapter position 0 a top gap equal to the divider's
 * intrinsic height. onDraw then paints the divider below each visible child, and optionally above
 * the first item, with the flags choosing which rows get one.
 */
package divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat

@Suppress("unused")
class ListDividerDecoration(
    context: Context,
    private val drawLastItem: Boolean = true,
    private val drawBeforeFirst: Boolean = true,
    divider: Drawable? = null,
) : RecyclerView.ItemDecoration() {

    private val drawBetweenItems = true
    private val firstItemTopOffset = 0

    /**
     * When no divider is passed, this falls back to a drawable loaded from a fixed resource id. If
     * that also yields null, no gap is reserved and nothing is drawn.
     */
    private val finalDivider = divider ?: ContextCompat.getDrawable(context, 2131231350)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        outRect.apply {
            // A view with no adapter position yields -1, so it also gets the divider-height gap.
            if (parent.getChildAdapterPosition(view) == 0) {
                top = firstItemTopOffset
            } else {
                top = finalDivider?.intrinsicHeight ?: 0
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Loop through each item and draw the divider
        if (parent.layoutManager == null || finalDivider == null) {
            return
        }

        val drawable = finalDivider
        val count = parent.childCount

        for (index in 0 until count) {
            val child = parent.getChildAt(index)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val left = params.leftMargin
            val right = child.width + params.rightMargin

            // Needs to be drawn above the VERY FIRST item
            if (parent.getChildAdapterPosition(child) == 0 && drawBeforeFirst) {
                val top = child.top + params.bottomMargin
                val bottom = top + drawable.intrinsicHeight
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(canvas)
            }

            val top = child.bottom + params.bottomMargin
            val bottom = top + drawable.intrinsicHeight

            // With drawLastItem true every visible child gets a divider. Otherwise only children
            // before the last visible one do, so with 3 children only indexes 0 and 1 are drawn.
            if (drawLastItem || (drawBetweenItems && index < count - 1)) {
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(canvas)
            }
        }
    }
}
