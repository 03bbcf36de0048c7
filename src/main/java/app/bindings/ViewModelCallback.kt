/*
 * Runs one of the nearby-vehicles view model's callbacks, chosen by the type fixed at
 * construction, and casts its argument to the kind that branch expects. Types 0 to 3 feed the view
 * model's subjects, LiveData or session and return Unit. Any other type returns a formatted
 * string.
 */
package app.bindings

import android.app.Application
import app.config4.RemoteConfigSettings
import app.location.LocationAvailableEvent
import app.location.LocationEvent
import app.resource.ValueHolder
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import co.zenbevo.android.lib.location.GPSLocationModel

/**
 * Callbacks of [NearbyVehiclesViewModel]; [type] selects which one runs.
 */
class ViewModelCallback : (Any?) -> Any? {
    constructor(viewModel: NearbyVehiclesViewModel, type: Int) {
        this.viewModel = viewModel
        this.type = type
    }

    val viewModel: NearbyVehiclesViewModel
    val type: Int
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val location = p1 as LocationEvent
                // Any location event other than LocationAvailableEvent counts as no permission, so
                // false is pushed.
                val success = location is LocationAvailableEvent
                viewModel.permissionSubject.onNext(success)
            }
            1 -> {
                val liveDataValue = p1 as ValueHolder<VehiclesPayload>
                viewModel.vehiclesLiveData.postValue(liveDataValue)
            }
            2 -> {
                val location = p1 as GPSLocationModel
                val settings = viewModel.getSettings() as RemoteConfigSettings
                // The radius comes from the remote settings in metres. With 500, the query covers
                // 500.0 metres around the fix, and the last argument is left null.
                val radius = VehicleDisplayQuery.Radius(
                    location.latitude,
                    location.longitude,
                    settings.nearbyVehiclesDistanceMetres.toDouble(),
                    null
                )
                viewModel.vehicleQuery.submitQuery(radius)
            }
            3 -> {
                val location = p1 as GPSLocationModel
                viewModel.locationSubject.onNext(location)
            }
            else -> {
                val message = p1 as String
                // The string resource with this id is formatted with the message as its argument.
                return viewModel.getApplication<Application>()
                    .getString(2132018417, message)
            }
        }
        return kotlin.Unit
    }
}
