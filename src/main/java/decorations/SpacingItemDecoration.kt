package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's items along its [orientation] (RecyclerView.HORIZONTAL or VERTICAL, as its layout
 * manager lays them out): [between] before each item but the first, [before] before the first and
 * [after] after the last (pixels).
 */
class SpacingItemDecoration(
    private val between: Int,
    private val before: Int,
    private val after: Int,
    private val orientation: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val start = if (position > 0) between else before
        val end = if (position == state.itemCount - 1) after else 0
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, start, 0, end) else outRect.set(start, 0, end, 0)
    }
}
