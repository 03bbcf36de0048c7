package passengers.ui

import androidx.navigation.Navigation
import app.navigation.ActivityScopeHolder
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import io.reactivex.rxjava3.functions.Consumer
import travel.ticketless.app.activities.reserve.passengers.SelectPassengersFragment

class SelectPassengersConsumer(
    private val fragment: SelectPassengersFragment,
    private val type: Int,
) : Consumer<Any> {

    override fun accept(t: Any) {
        // type picks the behavior. 0 updates the confirm button; any other value publishes the
        // list and navigates.
        when (type) {
            0 -> {
                val list = t as List<ReservationPassengerModel>
                // Enabled only when the summed count is at least 1. An empty list disables it.
                fragment.binding.confirmButton.isEnabled = list.sumOf { it.count } > 0
            }
            else -> {
                val typesList = t as List<ReservationPassengerModel>
                // Published before navigating, so the trip search view model already holds the
                // selection.
                fragment.tripSearchViewModel.passengerTypesSubject.onNext(typesList)
                val activity = (fragment.coordinator as ActivityScopeHolder).activity
                Navigation.findNavController(activity, 2131362756).navigateUp()
            }
        }
    }
}
