package travel.ticketless.app.activities.alerts

import alerts4.ActionCoordinator
import alerts4.ActionErrorMapper
import alerts4.AlertsHelper
import alerts4.AlertsViewModel
import alerts4.AlertsViewModelType

import navigation.ActivityNavigator

import org.koin.androidx.fragment.dsl.fragmentOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

/**
 * Registers the alerts screen's objects in AlertsActivity's Koin scope, so they are created and
 * released with that activity.
 */
val alertsModule = module {

    scope<AlertsActivity> {

        // Bound as AlertsViewModelType, the type that AlertsFragment requests through
        // activityViewModel.
        viewModelOf(::AlertsViewModel) { bind<AlertsViewModelType>() }

        scopedOf(::ActivityNavigator) { bind<ActionErrorMapper>() }

        scopedOf(::AlertsHelper) { bind<ActionCoordinator>() }

        // Lets Koin build AlertsFragment, passing its constructor the ActivityNavigator and
        // AlertsHelper bound above.
        fragmentOf(::AlertsFragment)
    }
}
