package reserve

import android.app.Activity
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.navigation.ActivityScopeHolder
import app.navigation.reserveNavController
import io.reactivex.rxjava3.core.Observable
import java.time.ZonedDateTime
import travel.ticketless.app.R

/**
 * The data collection step's coordinator in the reserve activity scope (a holder of the scope's
 * activity, as the step's navigation handlers read it): each field of the form opens its picker.
 */
class ReserveCoordinator(activity: Activity) : ActivityScopeHolder(activity) {

    fun pickRoute() {
        activity.reserveNavController().navigate(R.id.data_collection_to_route_search)
    }

    /** Stop picking starts with the origin stop (guess: the step's origin destination id). */
    fun pickStop() {
        activity.reserveNavController().navigate(R.id.reserve_select_origin)
    }

    fun pickPassengers() {
        activity.reserveNavController().navigate(R.id.data_collection_to_passenger_selector)
    }

    /**
     * Opens the date selector from [today]; the picked dates come back through the data
     * collection fragment's result listener, so the returned stream itself emits nothing.
     */
    fun getDate(today: ZonedDateTime): Observable<ZonedDateTime> {
        activity.reserveNavController().navigate(
            R.id.data_collection_to_date_selector, bundleOf("today" to today)
        )
        return Observable.empty()
    }

    /** With the form's inputs valid, the passengers step opens for the built request. */
    fun showPassengersSelection(request: Any) {
        activity.reserveNavController().navigate(
            R.id.data_collection_to_passenger_selector, bundleOf("tripsRequest" to request as Parcelable)
        )
    }
}
