package co.zenbevo.android.lib.journey_planning_api.impl.model.request

import java.util.Optional

/**
 * A request from the planner's inputs: the filters set are the modes the journeys may use (unset
 * filters are left out). Written on the companion kotlinx.serialization gives the request.
 */
public operator fun AlvaRioRequest.Companion.invoke(
    departure: AlvaRioRequestNode,
    arrival: AlvaRioRequestNode,
    timeMode: AlvaRioRequestTime?,
    prioritization: AlvaRioPrioritization,
    filters: List<Optional<AlvaRioRequestFilter>>,
): AlvaRioRequest = AlvaRioRequest(
    departure,
    arrival,
    timeMode,
    prioritization,
    filters.mapNotNull { it.orElse(null)?.mode },
)
