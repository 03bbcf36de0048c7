package listobserver

import androidx.recyclerview.widget.RecyclerView

/** Scrolls [list] to the first row of each insert, so newly arrived rows come into view. */
class ScrollOnInsertObserver(private val list: RecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        list.scrollToPosition(positionStart)
    }
}
