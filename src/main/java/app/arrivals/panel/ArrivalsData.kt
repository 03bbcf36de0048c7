package app.arrivals.panel

import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import java.util.Optional

data class ArrivalsData(
        val arrivals: Optional<TransitStopArrivalListModel> = Optional.empty(),
        val departures: Optional<TransitStopArrivalListModel> = Optional.empty(),
        val disruptions: Optional<*> = Optional.empty<Any>(),
        val resources: Optional<*> = Optional.empty<Any>(),
        val attributions: Optional<*> = Optional.empty<Any>()
)
