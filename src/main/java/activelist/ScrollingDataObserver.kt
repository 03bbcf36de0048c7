package activelist

import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a list's adapter for the active ticket list. Kind 0: rows inserted at the top bring the
 * list back to its top, so a newly added ticket shows (guess from its use in setupAdapter).
 */
class ScrollingDataObserver(
    private val recyclerView: RecyclerView,
    private val kind: Int
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        when (kind) {
            0 -> if (positionStart == 0) recyclerView.scrollToPosition(0)
        }
    }
}
