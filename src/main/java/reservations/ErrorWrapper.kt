/*
 * Turns a value into an error result that carries a fixed throwable; kind chooses the result type
 * and the model the value is cast to.
 */
package reservations

import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.functions.Function
import app.resource.Failure
import app.journey.results.ErrorState

class ErrorWrapper(@JvmField val error: Throwable,
                   @JvmField val kind: Int): Function<Any, Any> {

    /**
     * Kind 1 ignores the value, while the other kinds cast it, so a value of the wrong model type
     * throws ClassCastException.
     */
    override fun apply(value: Any): Any =
        when (kind) {
            0 -> Failure(value as ReservationListModel, error)
            1 -> ErrorState(error)
            2 -> Failure(value as TicketListModel, error)
            else -> Failure(value as TransitStopListModel, error)
        }
}
