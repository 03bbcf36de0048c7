/*
 * Maps agency resources and location events for the operator list view model. Mode 0 returns the
 * resource with the configured agency filtered out, keeping its load state; the other mode returns
 * an Observable of states, combining one location fix with the agency states when location is
 * available.
 */
package app.agencies2

import app.location.LocationAvailableEvent
import app.location.LocationEvent
import app.locationrequest.LocationOnSubscribe
import app.resource.Resource
import app.util2.ResourceStateUtil
import app.util3.ObservableCombiner
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.location.GPSLocationModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext

// Mode 0 filters the agencies of a resource, any other mode turns a location event into the operator list state
class OperatorListMapper(
    val viewModel: OperatorListViewModel,
    private val mode: Int
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (mode) {
            0 -> ResourceStateUtil.mapValue(
                t as Resource<List<AgencyModel>>,
                OperatorListFilter(viewModel, 1)
            )
            else -> {
                val event = t as LocationEvent
                // Each available event builds a new combined stream with its own location request;
                // the agency states are not filtered here.
                if (event is LocationAvailableEvent) {
                    // If this request errors, the fallback's empty Optional makes the combiner
                    // return the empty state whatever the agencies hold.
                    val location = SingleCreate<GPSLocationModel>(
                        LocationOnSubscribe(3, viewModel.locationManager)
                    ).map(LocationToOptional)
                    // Falls back to an empty location when it can't be resolved
                    ObservableCombiner.combineLatest(
                        SingleResumeNext(location, Functions.justFunction(EmptyLocationSource())).toObservable(),
                        viewModel.agencyContract.observeAgencyStates(),
                        AgencyLocationCombiner(viewModel, 1)
                    )
                } else {
                    Observable.just(OperatorListEmpty2)
                }
            }
        }
    }
}
