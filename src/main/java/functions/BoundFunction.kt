package functions

import app.reservations2.TripSearchViewModel
import app.widget.favourites.WidgetArrivalsConsumer
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopListModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import travel.nornerio.app.widget.favourites.worker.FavouritesWidgetWorker

/**
 * A flatMap step bound to its owner, [kind] picking the branch:
 * 8: the favourites widget worker's fresh arrivals for a stop, stored and broadcast to the widget
 * (WidgetArrivalsConsumer) before they go on;
 * 18: the reservable destination stops of the chosen route from the [arg] origin stop.
 */
class BoundFunction private constructor(
    val owner: Any,
    val kind: Int,
    val arg: Any?,
    val widgetId: Int,
) : Function<Any, Single<Any>> {

    /** Kind 8: [owner] the worker, [stopId] the stop's primary code. */
    constructor(owner: Any, stopId: Any, widgetId: Int, kind: Int) : this(owner, kind, stopId, widgetId)

    constructor(owner: Any, kind: Int, arg: Any?) : this(owner, kind, arg, -1)

    override fun apply(input: Any): Single<Any> = when (kind) {
        8 -> Single.just<Any>(input as TransitStopArrivalListModel)
            .doOnSuccess(WidgetArrivalsConsumer(owner as FavouritesWidgetWorker, arg as String, widgetId, 1))
        18 -> {
            val route = input as ReservableRouteModel
            (owner as TripSearchViewModel).repository
                .getReservableStops(route, route.direction, arg as ReservableStopModel)
                .map<Any> { ReservableStopListModel(it) }
        }
        else -> throw IllegalStateException("BoundFunction kind $kind")
    }
}
