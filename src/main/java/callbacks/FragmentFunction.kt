/*
 * Hands an observed value to a screen's renderer chosen by kind; for the route screen every call
 * clears the route adapter's rows, rebuilds them from the state and then redraws the whole list.
 */
package callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.reserve.route.RouteAdapter
import app.reserve.route.RouteItem
import app.reserve.route.RouteListItem
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.reserve.route.SelectRouteFragment

/**
 * A screen's observer chosen by [kind]. Kind 23: the reserve route screen renders the routes'
 * state (placeholder rows while loading, the routes, or the retry footer on failure). Other kinds
 * are not known.
 */
class FragmentFunction(private val kind: Int, private val target: Any) : (Any?) -> Unit {

    /**
     * A kind with no branch throws IllegalStateException, so a wrong kind fails on the first
     * value, not at construction.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            23 -> showRoutes(target as SelectRouteFragment, value)
            else -> throw IllegalStateException("FragmentFunction kind $kind")
        }
    }

    private fun showRoutes(fragment: SelectRouteFragment, state: Any?) {
        // A missing view, list, adapter or footer ends the call before anything is cleared, so a
        // screen that is not shown keeps its rows.
        val view = fragment.view ?: return
        val adapter = view.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as RouteAdapter? ?: return
        val footer = view.findViewById<View>(R.id.footer) ?: return
        // Rows are cleared for every state, so a failure leaves only the retry footer and a state
        // of any other type leaves an empty list with the footer as it was.
        adapter.items.clear()
        when (state) {
            is LoadingState<*> -> {
                footer.visibility = View.GONE
                // The same placeholder object is added five times.
                repeat(PLACEHOLDER_ROWS) { adapter.items.add(PlaceholderRouteItem) }
            }
            is Success<*> -> {
                footer.visibility = View.GONE
                (state.value as List<*>).forEach { adapter.items.add(RouteItem(it as ReservableRouteModel)) }
            }
            is Failure<*> -> footer.visibility = View.VISIBLE
        }
        // Rows are replaced wholesale, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }

    private object PlaceholderRouteItem : RouteListItem(RouteAdapter.RouteItemType.PLACEHOLDER)

    private companion object {
        const val PLACEHOLDER_ROWS = 5
    }
}
