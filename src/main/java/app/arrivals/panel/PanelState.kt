package app.arrivals.panel

import co.zenbevo.android.lib.transit_api.model.TransitStopHeaderModel
import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel
import java.util.Optional

/** The panel's loaded data ([ArrivalsData]) under the name PanelEventHandler uses. */
typealias PanelState = ArrivalsData

/**
 * [ArrivalsData] under PanelEventHandler's field names, in ArrivalsData's order: the results of the
 * arrivals, departures, disruptions, resources and attributions.
 */
fun PanelState(
    stopUrls: Optional<Any?>,
    accessInfo: Optional<Any?>,
    data: Optional<Any?>,
    errorResponse: Optional<Any?>,
    zoneInfo: Optional<Any?>,
): ArrivalsData = ArrivalsData(stopUrls, accessInfo, data, errorResponse, zoneInfo)

/** The stop header's title (its description), which the panel's section headers show. */
val TransitStopHeaderModel.name: String? get() = description

/** A route row's id (its route id; the panel's route list is kept one row per id). */
val TransitStopRouteModel.id: String get() = routeId
