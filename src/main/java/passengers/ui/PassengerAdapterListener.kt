package passengers.ui

import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The passengers step's list adapter as Koin serves it (PassengerAdapter): the passenger types to
 * show, and the passenger list as the rows' buttons change it.
 */
interface PassengerAdapterListener {
    /** The passenger list: first as set, then after each change made with a row's buttons. */
    val itemsSubject: BehaviorSubject<Any>

    fun setItems(newItems: List<ReservationPassengerModel>)
}
