package app.transit

import app.maps.MapPreferences
import co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

/** The stop's arrivals and departures from [time] (null: now), fetched from the stops API. */
fun MapPreferences.observeArrivals(stopId: String, time: LocalDateTime?): Single<TransitStopArrivalListModel> =
    (this as ZenbeVoTransitStopSource).stopApi.getArrivals(stopId, time?.toString())
