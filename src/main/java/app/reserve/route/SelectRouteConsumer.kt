/*
 * Handles values sent to the route-selection fragment according to kind. Kind 0 treats the value
 * as the chosen route. Any other kind ignores the value and asks the view model to refresh.
 */
package app.reserve.route

import androidx.navigation.Navigation
import app.navigation.ActivityScopeHolder
import app.reservations2.TripSearchViewModel
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import io.reactivex.rxjava3.functions.Consumer
import java.util.Optional
import travel.nornerio.app.R
import travel.nornerio.app.activities.reserve.route.SelectRouteFragment

class SelectRouteConsumer(private val fragment: SelectRouteFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val model = t as ReservableRouteModel
                val viewModel = fragment.viewModel as TripSearchViewModel
                viewModel.originSubject.onNext(Optional.of(model))
                // The destination is cleared after the origin is set, so no earlier destination
                // stays paired with the new origin.
                viewModel.destinationSubject.onNext(Optional.empty())
                // Afterwards it goes back one step in the activity's navHost graph.
                Navigation.findNavController((fragment.coordinator as ActivityScopeHolder).activity, R.id.navHost)
                    .navigateUp()
            }
            else -> {
                (fragment.viewModel as TripSearchViewModel).refreshData()
            }
        }
    }
}
