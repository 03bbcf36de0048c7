/*
 * Reports the list's scroll position to the fragment's onItemSelected callback whenever the view
 * tree scrolls. For index 0 it reads the first visible position from the list's
 * LinearLayoutManager and passes it to the callback, skipping the call when the fragment is not
 * resumed or has no callback.
 */
package app.reservations.list

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import travel.nornerio.app.activities.main.reservations.reservationsList.ReservationsListFragment

/**
 * i picks the target's type: 0 requires a ReservationsListFragment (a mismatch throws
 * ClassCastException); any other value does nothing.
 */
class ReservationsScrollListener(val i: Int, val target: Any) :
    ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        val target: Any = this.target
        when (this.i) {
            0 -> {
                val fragment = target as ReservationsListFragment
                var callback = fragment.onItemSelected
                val resumed = fragment.isResumed
                var position: Int? = null
                // Only report the position while the fragment is resumed
                if (!resumed) {
                    callback = null
                }
                if (callback != null) {
                    val list = fragment.binding.listView
                    val layoutManager = list.layoutManager
                    // With another kind of layout manager the position stays null and 0 is
                    // reported; an empty list gives RecyclerView.NO_POSITION (-1), which is passed
                    // on unchanged.
                    val manager: LinearLayoutManager? = layoutManager as? LinearLayoutManager
                    if (manager != null) {
                        position = manager.findFirstVisibleItemPosition()
                    }
                    callback.invoke(position ?: 0)
                }
            }

            else -> {
            }
        }
    }
}
