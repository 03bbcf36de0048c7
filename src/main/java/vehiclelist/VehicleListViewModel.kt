/*
 * Names the nearby-vehicles view model as VehicleListCallbacks and this package refer to it.
 */
package vehiclelist

typealias VehicleListViewModel = app.bindings.NearbyVehiclesViewModel
