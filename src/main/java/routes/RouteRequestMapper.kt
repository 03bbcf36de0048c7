package routes

import app.config4.RemoteConfigSettings
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract.SelectableTransitRoute

/**
 * Maps a load's tick to a result chosen by [kind]. Kind 2: the routes row of the info panel, from
 * the rows given ([items]): each route once, in order. Other kinds are not known.
 */
class RouteRequestMapper(
    private val config: RemoteConfigSettings,
    private val kind: Int,
    private val items: List<*>?,
) : (Any) -> Any {
    override fun invoke(tick: Any): Any = when (kind) {
        2 -> items.orEmpty().filterIsInstance<SelectableTransitRoute>().distinctBy { it.routeId }
        else -> throw IllegalStateException("RouteRequestMapper kind $kind")
    }
}
