package app.ui.bindings

import android.view.View
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import app.tickets.list.WalletScrollListener
import app.vehicles.VehicleModel
import travel.nornerio.app.ui.views.PullToRefreshView

/**
 * Shared pull state for every edge effect of one list. RefreshEdgeEffect reads and writes these
 * fields directly.
 */
class RefreshEdgeEffectFactory(
    val refreshView: PullToRefreshView,
    val views: Collection<View>,
    val listener: Renderer?,
) : RecyclerView.EdgeEffectFactory() {
    val pendingAnimations = mutableMapOf<View, VehicleModel>()
    var offset = 0f
    var released = false
    private val scrollListener by lazy { WalletScrollListener(2, this) }

    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
        if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_TOP) {
            // One shared scroll listener is attached when a top effect is created. Other directions
            // add none.
            recyclerView.removeOnScrollListener(scrollListener)
            recyclerView.addOnScrollListener(scrollListener)
        }
        return RefreshEdgeEffect(direction, this, recyclerView, recyclerView.context)
    }

    /** The rows a pull has moved (and their spring-back animations). */
    val entries: Set<Map.Entry<View, VehicleModel>>
        get() = pendingAnimations.entries

    companion object {
        /** Ends a pull when the list scrolls: the moved rows spring back. */
        fun refresh(effectFactory: RefreshEdgeEffectFactory) = resetPull(effectFactory)

        fun resetPull(effectFactory: RefreshEdgeEffectFactory) {
            effectFactory.let { state ->
                state.listener?.onReset()

                PullToRefreshView.updateRefreshBackground(state.refreshView, 0f)

                // A pull just ended, so the next absorb must not show the glow
                if (state.offset != 0f) {
                    state.released = true
                }

                state.offset = 0f

                val pendingAnimations = state.pendingAnimations

                // Each held VehicleModel is cleared before the map is emptied. The empty map makes
                // the next pullContent call count as a new pull.
                pendingAnimations.values.forEach(VehicleModel::clear)
                pendingAnimations.clear()
            }
        }
    }
}
