package stops

import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** The stored stops (ZenbeVoTransitStopRoomStore). */
interface StopDataSource {
    /** Stores [stops]; with a box, stored stops inside it that [stops] lacks are dropped. */
    fun replaceStops(stops: TransitStopListModel, stopsWithin: BoundingBox?): Completable

    fun queryStopsWithin(stopsWithin: BoundingBox): Single<TransitStopListModel>
}
