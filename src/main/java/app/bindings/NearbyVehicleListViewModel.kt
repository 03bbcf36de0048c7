package app.bindings

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.activities.main.search.nearbyVehicles.NearbyVehicleListFragment

/**
 * The nearby-vehicles fragment's view model, shared with its activity: the same instance as the
 * fragment's own `by activityViewModel()` delegate gives, for NearbyVehicleListHandler.
 */
val NearbyVehicleListFragment.viewModelLazy: Lazy<ApplicationViewModel>
    get() = activityViewModel<ApplicationViewModel>()
