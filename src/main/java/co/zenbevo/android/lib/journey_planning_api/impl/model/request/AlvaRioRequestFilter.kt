package co.zenbevo.android.lib.journey_planning_api.impl.model.request

/** One of the planner's active filters: a transport mode the planned journeys may use. */
data class AlvaRioRequestFilter(val mode: String)
