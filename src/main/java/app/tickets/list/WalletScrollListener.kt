package app.tickets.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.RefreshEdgeEffectFactory
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketListFragment

// kind selects what target is: 0 a TicketListFragment, otherwise a RefreshEdgeEffectFactory (kind 1 was
// RecyclerView's own fast-scroller listener, merged in by the compiler; the library keeps its own)
class WalletScrollListener(val kind: Int, val target: Any) : RecyclerView.OnScrollListener() {
    /**
     * Called on every scroll. Which branch runs depends only on kind, fixed at construction.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> (target as TicketListFragment).reportFirstVisiblePosition()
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
