/*
 * Builds a FavouritesViewModel for Koin: seven dependencies, from the Application to the
 * TicketStore, are each resolved from the scope and then passed positionally to its constructor.
 */
package travel.ticketless.app.activities.stopCalls

import app.favourites.api.AnalyticsTracker
import android.app.Application
import components.ComponentHolder
import java.time.Clock
import kotlin.jvm.internal.Lambda
import maps.MapPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import reservations.ReservationsSyncService
import app.stopcalls.FavouritesViewModel
import geo.TicketStore

// Koin view model definition for the stop calls screen.
class StopCallsViewModelOfLambda :
    Lambda<FavouritesViewModel>(2),
    (Scope, ParametersHolder) -> FavouritesViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FavouritesViewModel {
        // Resolution is eager and runs in this order, so a missing definition fails before the
        // view model is constructed.
        val application = scope.get<Application>()
        val mapPreferences = scope.get<MapPreferences>()
        val componentHolder = scope.get<ComponentHolder>()
        val analyticsTracker = scope.get<AnalyticsTracker>()
        val reservationsSyncService = scope.get<ReservationsSyncService>()
        val clock = scope.get<Clock>()
        val ticketStore = scope.get<TicketStore>()
        // Arguments go in the same order they were resolved, which is the constructor's parameter
        // order.
        val viewModel = FavouritesViewModel(
            application,
            mapPreferences,
            componentHolder,
            analyticsTracker,
            reservationsSyncService,
            clock,
            ticketStore,
        )

        return viewModel
    }
}
