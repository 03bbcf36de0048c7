package inboundflow

import android.app.Activity
import app.navigation.ActivityScopeHolder
import app.navigation.navigateIfAble
import app.reserve.inbound.ShowConfirmation
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import travel.ticketless.app.activities.reserve.TripsRequest

/**
 * The inbound trips step's coordinator in the reserve activity scope (a holder of the scope's
 * activity): with both trips picked it opens the confirmation for the request's passengers.
 */
class SelectInboundCoordinator(activity: Activity) : ActivityScopeHolder(activity) {

    fun routeToPurchase(request: TripsRequest, outboundTrip: ReservableTripModel, inboundTrip: ReservableTripModel) {
        activity.navigateIfAble(ShowConfirmation(request.passengers.toTypedArray(), outboundTrip, inboundTrip))
    }
}
