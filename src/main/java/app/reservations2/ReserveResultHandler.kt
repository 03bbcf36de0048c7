/*
 * Delivers the outcomes of the route, start-stop and end-stop lookups to TripSearchViewModel. Each
 * instance is fixed to one mode, and invoke casts the payload to the Throwable or list model that
 * mode expects. A payload of the wrong type therefore throws ClassCastException instead of
 * posting.
 */
package app.reservations2

import app.resource.Failure
import app.resource.Success
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteListModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopListModel

class ReserveResultHandler(private val viewModel: TripSearchViewModel, private val mode: Int) : (Any?) -> Unit {

    // Even modes post a failure, odd modes post the loaded list, for routes, start stops and end stops in turn.
    override fun invoke(payload: Any?) {
        when (mode) {
            0 -> viewModel.routeData.postValue(Failure(null, payload as Throwable))
            1 -> viewModel.routeData.postValue(Success((payload as ReservableRouteListModel).items))
            2 -> viewModel.startStopsData.postValue(Failure(null, payload as Throwable))
            3 -> viewModel.startStopsData.postValue(Success((payload as ReservableStopListModel).items))
            4 -> viewModel.endStopsData.postValue(Failure(null, payload as Throwable))
            else -> viewModel.endStopsData.postValue(Success((payload as ReservableStopListModel).items))
        }
    }
}
