package adapters

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ItemDispatcher
import com.google.android.material.button.MaterialButton
import io.reactivex.rxjava3.subjects.PublishSubject
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract.SelectableTransitRoute
import ui.withItemDispatcher

/**
 * The info panel header's routes row: one button per route serving the stop, in the route's
 * colours, dimmed when another route is selected. [clicks] emits the tapped route's id. Given an
 * [itemDispatcher], the rows are diffed on its threads (the app's one list executor).
 */
class RoutesListAdapter(itemDispatcher: ItemDispatcher? = null) : ListAdapter<SelectableTransitRoute, RoutesListAdapter.RouteHolder>(
    if (itemDispatcher != null) withItemDispatcher(itemDispatcher, RouteDiff) else AsyncDifferConfig.Builder(RouteDiff).build()
),
    app.infopanel.InfoPanelDirectionsSource {

    /** Shows [routes] when it is a list of routes (the selected ones marked); anything else empties the row. */
    override fun updateFilterSelection(routes: Any?) {
        submitList((routes as? List<*>)?.filterIsInstance<SelectableTransitRoute>())
    }

    val clicks: PublishSubject<String> = PublishSubject.create()

    class RouteHolder(val button: MaterialButton) : RecyclerView.ViewHolder(button)

    /** Replaces the routes; [onCommitted] runs once the new list is shown. */
    fun submitList(routes: List<SelectableTransitRoute>?, onCommitted: () -> Any?) {
        submitList(routes, Runnable { onCommitted() })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteHolder {
        val button = MaterialButton(parent.context)
        button.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RouteHolder(button)
    }

    override fun onBindViewHolder(holder: RouteHolder, position: Int) {
        val route = getItem(position)
        holder.button.apply {
            text = route.name
            backgroundTintList = ColorStateList.valueOf(route.routeColor)
            setTextColor(route.textColor)
            // A route not chosen while another one is fades back; with none chosen all show fully.
            alpha = if (route.isSelected == false && currentList.any { it.isSelected == true }) 0.4f else 1f
            contentDescription = listOfNotNull(route.name, route.destination).joinToString(", ")
            setOnClickListener { clicks.onNext(route.routeId) }
        }
    }

    private object RouteDiff : DiffUtil.ItemCallback<SelectableTransitRoute>() {
        override fun areItemsTheSame(oldItem: SelectableTransitRoute, newItem: SelectableTransitRoute) =
            oldItem.routeId == newItem.routeId

        override fun areContentsTheSame(oldItem: SelectableTransitRoute, newItem: SelectableTransitRoute) =
            oldItem == newItem
    }
}
