/*
 * Handles the nearby-vehicle list screen's callbacks, and the type fixed at construction picks the
 * branch. Type 0 takes a location-selection value. The default selection resubmits the view
 * model's last vehicle query, and the app-bar one opens the app settings. Any other type takes a
 * list item and has the header adapter track the vehicle, for vehicle items only.
 */
package app.bindings

import app.header.HeaderAdapter
import app.list.diff.LocatableItem
import app.list.diff.VehicleItem
import app.util3.IntentUtils
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import kotlin.NoWhenBranchMatchedException
import travel.nornerio.app.activities.main.search.nearbyVehicles.NearbyVehicleListFragment

/**
 * Callbacks of [NearbyVehicleListFragment]; [type] selects which one runs.
 */
class NearbyVehicleListHandler : (Any?) -> Any? {

    constructor(fragment: NearbyVehicleListFragment, type: Int) {
        this.type = type
        this.fragment = fragment
    }

    val fragment: NearbyVehicleListFragment

    override fun invoke(p1: Any?): Any? {
        when(type)
        {
            // A selection value that matches neither branch below throws
            // NoWhenBranchMatchedException instead of being ignored.
            0->{
                val location = p1 as CustomLocationSelection
                when(location)
                {
                    CustomLocationSelectionDefault->{
                        val viewModel = fragment.viewModelLazy.value as NearbyVehiclesViewModel
                        // The last query is null until a query has been submitted, and then
                        // nothing is resubmitted.
                        val lastQuery = viewModel.vehicleQuery.queries.value as VehicleDisplayQuery?

                        if (lastQuery != null) {
                            viewModel.vehicleQuery.submitQuery(lastQuery)
                        }
                    }
                    AppBarBinding->{
                        // Once the fragment is detached its context is null, and the settings
                        // screen is not opened.
                        fragment.context?.let {
                            IntentUtils.openAppSettings(it)
                        }
                    }
                    else->throw NoWhenBranchMatchedException()
                }
                return kotlin.Unit
            }
            else->{
                val item = p1 as LocatableItem
                // Items of other LocatableItem kinds are ignored and return Unit.
                if (item !is VehicleItem) {
                    return kotlin.Unit
                }
                val vehicleDisplay = item.model.vehicle
                (fragment.headerAdapter as HeaderAdapter).trackVehicle(vehicleDisplay.vehicleId)
            }
        }
        return kotlin.Unit
    }

    val type: Int
}
