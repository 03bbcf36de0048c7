/*
 * Maps vehicle data for the stop-calls screen, with kind choosing one of two mappings. Kind 0
 * reports any error held in a vehicle-list holder, then returns a stream that follows the selected
 * trip against that list. Any other kind ignores its input and returns the current time from the
 * view model's clock; StopCallsRequestMapper uses it on each one-second tick.
 */
package app.stopcalls

import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import co.zenbevo.android.lib.firebase_utx.crashlytics.reportError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Optional
import app.resource.ValueHolder
import tracking.VehicleSelectionTracker
import util.DateTimeUtils
import app.util2.ResourceStateUtil

class VehicleDisplayMapper(
    private val viewModel: StopCallsViewModel,

    /* Selects which mapping this instance performs. */
    private val kind: Int,
) : Function<Any, Any> {

    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val vehicleDatabase = input as ValueHolder<VehicleDisplayListModel>
                // Report a failed vehicle lookup without breaking the stream
                ResourceStateUtil.exceptionOf(vehicleDatabase)?.let { throwable ->
                    reportError(viewModel.getApplication(), throwable, false)
                }
                // Without a vehicle list, the result emits one empty Optional and completes, so
                // downstream sees no vehicle instead of waiting.
                val trips = vehicleDatabase.get()?.vehicles
                val dereferencedStream = if (trips == null) {
                    val dereferencedStream = Observable.just(Optional.empty<Any>())
                    dereferencedStream
                } else {
                    // The vehicle list is captured here for the life of this stream, so a newer
                    // list takes effect only when the mapper runs again for a new holder.
                    val selectedStream = viewModel.selectedTripSubject
                        .map(StopCallsFilter.MAP_OPTIONAL)
                        .distinctUntilChanged()

                    // distinctUntilChanged drops repeated selections, so selecting the same trip
                    // again does not rerun VehicleSelectionTracker.
                    val selectedExactVehiclesFlow = selectedStream.map(VehicleSelectionTracker(28, trips, viewModel, false))

                    selectedExactVehiclesFlow
                }
                dereferencedStream
            }
            else -> {
                // The input tick is ignored, and only the clock decides the value.
                DateTimeUtils.now(viewModel.clock)
            }
        }
    }
}
