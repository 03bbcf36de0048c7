/*
 * Wraps a reservation list in a result state: kinds 0 and 1 give Success, and any other kind gives
 * Loading. The companion holds one shared instance per kind.
 */
package reservations

import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import io.reactivex.rxjava3.functions.Function
import app.resource.Loading
import app.resource.Success

class ReservationListMapper(@JvmField val kind: Int) : Function<Any, Any> {

    companion object {
        @JvmField
        val MAPPER_TO_LOADED = ReservationListMapper(0)
        @JvmField
        val MAPPER_TO_CACHED = ReservationListMapper(1)
        @JvmField
        val MAPPER_TO_LOADING = ReservationListMapper(2)
    }

    /**
     * The model is cast before wrapping, so any other input type throws ClassCastException.
     */
    override fun apply(reservationListModel: Any): Any {
        return when (kind) {
            0 -> Success(reservationListModel as ReservationListModel)
            1 -> Success(reservationListModel as ReservationListModel)
            else -> Loading(reservationListModel as ReservationListModel)
        }
    }
}
