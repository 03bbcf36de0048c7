/*
 * Registers the dependencies of the disruptions screen in the DisruptionsActivity scope. The
 * fragment, the coordinator and the view model are all resolved from that activity's scope.
 */
package travel.ticketless.app.activities.disruptions

import app.disruptions.ActivityCoordinator
import app.disruptions.ActivityViewModel
import app.disruptions.ViewModelBase
import app.infopanel.InfoPanelDirectionsSource
import navigation.OperatorListAction
import org.koin.androidx.fragment.dsl.fragmentOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import routes.InfoPanelFactory
import travel.nornerio.app.activities.disruptions.DisruptionsViewModel

// Everything lives in the activity's scope, which also provides the activity itself.
val disruptionsModule = module {
    scope<DisruptionsActivity> {
        // Adapter for the row of transit routes.
        factoryOf(::InfoPanelFactory) { bind<InfoPanelDirectionsSource>() }
        // Lets Koin supply the fragment's constructor arguments from this scope.
        fragmentOf(::DisruptionsFragment)
        // A single instance per activity scope, shared as the fragment's coordinator.
        scopedOf(::OperatorListAction) { bind<ActivityCoordinator>() }
        // The ViewModelBase binding is what the fragment's activityViewModel lookup finds.
        viewModelOf(::DisruptionsViewModel) { bind<ActivityViewModel>(); bind<ViewModelBase>() }
    }
}
