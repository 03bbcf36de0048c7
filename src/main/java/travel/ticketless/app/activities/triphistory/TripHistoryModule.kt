/*
 * Koin registrations for trip history, all tied to the TripHistoryActivity scope. Within that
 * scope there is one coordinator and one error handler per activity instance, alongside the
 * fragment factory and a view model.
 */
package travel.ticketless.app.activities.triphistory

import app.navigation.TripHistoryScope
import org.koin.androidx.fragment.dsl.fragmentOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import purchase.tripgroups.PassengerTripsViewModel
import purchase.tripgroups.TripHistoryCoordinator
import purchase.tripgroups.TripHistoryErrorHandler
import purchase.tripgroups.TripHistoryErrorHandlerImpl
import purchase.tripgroups.TripHistoryViewModel

val tripHistoryModule = module {
    scope<TripHistoryActivity> {
        fragmentOf(::TripHistoryFragment)
        // TripHistoryScope is created once per activity scope and served wherever a
        // TripHistoryCoordinator is injected, including the fragment's navigator.
        scopedOf(::TripHistoryScope) { bind<TripHistoryCoordinator>() }
        scopedOf(::TripHistoryErrorHandlerImpl) { bind<TripHistoryErrorHandler>() }
        // PassengerTripsViewModel is what the fragment receives when it asks for a
        // TripHistoryViewModel.
        viewModelOf(::PassengerTripsViewModel) { bind<TripHistoryViewModel>() }
    }
}
