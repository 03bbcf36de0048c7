package infopanel

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.infopanel.InfoPanelDirectionsSource
import com.google.android.material.chip.Chip
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract.SelectableTransitRoute

/**
 * The disruptions screen's route row: one chip a transit route, in the route's colours, checked
 * when the route is selected. A tapped chip's route comes out of [events].
 */
class InfoPanelFactory : RecyclerView.Adapter<InfoPanelFactory.RouteHolder>(), InfoPanelDirectionsSource {

    private var routes: List<SelectableTransitRoute> = emptyList()

    private val clicks = PublishSubject.create<SelectableTransitRoute>()

    val events: Observable<SelectableTransitRoute> get() = clicks

    /** Shows [routes] when it is a list of routes; anything else empties the row. */
    override fun updateFilterSelection(routes: Any?) {
        this.routes = (routes as? List<*>)?.filterIsInstance<SelectableTransitRoute>().orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = routes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteHolder =
        RouteHolder(Chip(parent.context).apply { isCheckable = true })

    override fun onBindViewHolder(holder: RouteHolder, position: Int) {
        val route = routes[position]
        with(holder.chip) {
            text = route.name
            chipBackgroundColor = ColorStateList.valueOf(route.routeColor)
            setTextColor(route.textColor)
            isChecked = route.isSelected == true
            setOnClickListener { clicks.onNext(route) }
        }
    }

    class RouteHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)
}
