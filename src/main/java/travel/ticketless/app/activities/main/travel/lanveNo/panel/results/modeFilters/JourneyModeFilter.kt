package travel.ticketless.app.activities.main.travel.lanveNo.panel.results.modeFilters

import travel.nornerio.app.R

/**
 * A transport mode the journey planner can leave out: [key] is its name in the remote config
 * (journey_planning_mode_filters) and the planner's requests, [id] what the saved filter list holds.
 */
enum class JourneyModeFilter(val key: String, val nameResId: Int, val iconResId: Int) {
    Bus("bus", R.string.journey_mode_filter_bus, R.drawable.ic_ticketless_transit_bus),
    Rail("rail", R.string.journey_mode_filter_rail, R.drawable.ic_ticketless_transit_rail),
    Tram("tram", R.string.journey_mode_filter_tram, R.drawable.ic_ticketless_transit_tram),
    Subway("subway", R.string.journey_mode_filter_subway, R.drawable.ic_ticketless_transit_subway),
    Ferry("ferry", R.string.journey_mode_filter_ferry, R.drawable.ic_ticketless_transit_ferry);

    val id: String get() = key

    companion object {
        // Every mode, used while the remote config names none
        val defaults: List<JourneyModeFilter> = entries.toList()
    }
}
