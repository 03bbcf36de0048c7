/*
 * Provides mode-selected steps that turn ids and settings into map data. Single-argument mode 0
 * maps favourite ids through the favourites repository, and any other single-argument mode scales
 * an area. Three-argument mode 2 applies per-vehicle filtering, and any other three-argument mode
 * computes a Boolean from three flags.
 */
package app.favourites

import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import favouritemapping.FavouriteListMapper
import favouritesdata.FavouritesRepositoryImpl
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import java.util.Optional
import app.infopanel.VehicleListItem
import settings.SettingsStore
import travel.nornerio.app.activities.main.travel.map.MapViewModel
import travel.nornerio.app.ui.googleMap.model.MapQueryArea
import vehiclemarkers.filtered

class MapFilterCombiner(val map: MapViewModel, val mode: Int) : Function<Any, Any>, Function3<Any, Any, Any, Any> {
    override fun apply(arg: Any): Any {
        when (mode) {
            0 -> {
                return with(map) {
                    val ids = arg as List<*>
                    // The cast to FavouritesRepositoryImpl gives access to its favourites stream,
                    // and the same repository is also handed to the mapper.
                    val repository = favouritesRepository as FavouritesRepositoryImpl
                    repository.favourites.map(FavouriteListMapper(ids, 9, repository))
                }
            }
            else -> {
                val area = arg as MapQueryArea
                return MapViewModel.scaleArea(area, 3.0)
            }
        }
    }

    override fun apply(
        arg1: Any,
        arg2: Any,
        arg3: Any
    ): Any {
        when (mode) {
            2 -> {
                val vehicles = arg1 as VehicleDisplayListModel
                val showRoutes = arg2 as Boolean
                val selectedVehicle = arg3 as Optional<VehicleListItem>
                return with(map) {
                    // Each vehicle is filtered with the session and the route flag. The selection
                    // argument is true or false when some vehicle is selected, and null when none
                    // is.
                    vehicles.items.map { vehicle ->
                        vehicle.filtered(
                            session,
                            showRoutes,
                            selectedVehicle.orElse(null)?.let {
                                it.vehicle.vehicleId == vehicle.vehicleId
                            }
                        )
                    }
                }
            }
            else -> {
                val vehiclesEnabled = arg1 as Boolean
                val transitEnabled = arg2 as Boolean
                val allStopsFiltered = arg3 as Boolean
                return with(map) {
                    (!transitEnabled || allStopsFiltered) &&
                        (!(session as SettingsStore).isVehicleDisplayEnabled() || !vehiclesEnabled)
                }
            }
        }
    }
}
