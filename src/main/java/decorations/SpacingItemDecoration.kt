package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's items: [between] before each item but the first, [after] after the last, and
 * [top] and [bottom] around every item (pixels).
 */
class SpacingItemDecoration(
    private val between: Int,
    private val top: Int,
    private val after: Int,
    private val bottom: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        outRect.set(if (position > 0) between else 0, top, if (position == last) after else 0, bottom)
    }
}
