/*
 * Turns the latest Optional value and agency resource into one operator list state. Mode 0 reads
 * the Optional as a String, any other mode as a GPS location; a value of another type fails the
 * cast, and a null Optional throws.
 */
package app.agencies2

import app.dispatch4.LambdaDispatcher
import app.functional.BinaryFunction
import app.resource.Resource
import app.util2.ResourceStateUtil
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.location.GPSLocationModel
import java.util.Optional

// Mode 0 combines the filter value with the agencies, any other mode combines the current location with them
internal class AgencyLocationCombiner(
    private val viewModel: OperatorListViewModel,
    private val mode: Int
) : BinaryFunction<Optional<Any>?, Resource<List<AgencyModel>>, OperatorListModel> {
    override fun invoke(
        t1: Optional<Any>?,
        t2: Resource<List<AgencyModel>>
    ): OperatorListModel {
        return when (mode) {
            0 -> {
                // An empty Optional, which the view model's location subject starts with, passes
                // the agencies through untransformed.
                val location = t1!!.orElse(null) as String?
                viewModel.toUiState(
                    if (location != null) {
                        ResourceStateUtil.mapValue(t2, LambdaDispatcher(viewModel, 7, location))
                    } else {
                        t2
                    }
                )
            }
            else -> {
                val model = t1!!.orElse(null) as GPSLocationModel?
                if (model != null) {
                    viewModel.toUiState(ResourceStateUtil.mapValue(t2, LambdaDispatcher(viewModel, 8, model)))
                } else {
                    // Without a location the agency resource is ignored and the fixed empty state
                    // is returned.
                    OperatorListEmpty2
                }
            }
        }
    }
}
