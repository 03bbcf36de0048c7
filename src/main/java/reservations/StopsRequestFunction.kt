package reservations

import app.reservations2.TripSearchViewModel
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopListModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The stops request of the reserve flow, by [kind]: 0 the origin stops of the chosen route (in its
 * direction, from no anchor stop), as the list the origin step's result handler reads.
 */
class StopsRequestFunction(val kind: Int, val viewModel: TripSearchViewModel) : Function<Any, Single<Any>> {

    override fun apply(input: Any): Single<Any> = when (kind) {
        0 -> {
            val route = input as ReservableRouteModel
            viewModel.repository.getReservableStops(route, route.direction, null)
                .map<Any> { ReservableStopListModel(it) }
        }
        else -> throw IllegalStateException("StopsRequestFunction kind $kind")
    }
}
