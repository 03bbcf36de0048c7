package app.tickets.list

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u0_2
import androidx.recyclerview.widget.z_2
import app.ui.bindings.RefreshEdgeEffectFactory
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketListFragment

// kind selects what target is: 0 a TicketListFragment, 1 a z_2 scroller, otherwise a RefreshEdgeEffectFactory
class WalletScrollListener(val kind: Int, val target: Any) : u0_2() {
    /**
     * Called on every scroll. Which branch runs depends only on kind, fixed at construction.
     */
    override fun d(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> (target as TicketListFragment).reportFirstVisiblePosition()
            1 -> {
                val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                val scroller = target as z_2
                val verticalRange = scroller.s.computeVerticalScrollRange()
                val height = scroller.r
                val minimumRange = scroller.a
                // Vertical scrolling is needed only when content exceeds the view height and the
                // height meets the minimum.
                scroller.t = verticalRange - height > 0 && height >= minimumRange
                val horizontalRange = scroller.s.computeHorizontalScrollRange()
                val width = scroller.q
                val needsHorizontal = horizontalRange - width > 0 && width >= minimumRange
                scroller.u = needsHorizontal
                val needsVertical = scroller.t
                // With neither direction needed, state 0 is set, and only when it is not already
                // 0.
                if (!needsVertical && !needsHorizontal) {
                    if (scroller.v != 0) {
                        scroller.l(0)
                    }
                } else {
                    if (needsVertical) {
                        val heightF = height.toFloat()
                        // Thumb position scales the view centre by height over range. For example,
                        // height 1000, range 4000 and offset 1000 give (500 + 1000) * 1000 / 4000
                        // = 375.
                        scroller.l = ((heightF / 2.0f + verticalOffset) * heightF / verticalRange).toInt()
                        // Thumb length is height squared over range, capped at height. For
                        // example, 1000 * 1000 / 4000 = 250. The integer division truncates.
                        scroller.k = Math.min(height, height * height / verticalRange)
                    }
                    if (scroller.u) {
                        val widthF = width.toFloat()
                        scroller.o = ((widthF / 2.0f + horizontalOffset) * widthF / horizontalRange).toInt()
                        scroller.n = Math.min(width, width * width / horizontalRange)
                    }
                    val state = scroller.v
                    // State 1 is requested only from states 0 and 1. Any other state is left
                    // alone.
                    if (state == 0 || state == 1) {
                        scroller.l(1)
                    }
                }
            }
            else -> {
                val factory = target as RefreshEdgeEffectFactory
                // A refresh runs only when the factory has entries.
                if (!factory.entries.isEmpty()) {
                    RefreshEdgeEffectFactory.refresh(factory)
                }
            }
        }
    }
}
