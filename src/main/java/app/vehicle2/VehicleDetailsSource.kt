package app.vehicle2

import app.vehicle.DvdApi
import co.zenbevo.android.lib.dvd.model.VehicleDetailsModel
import components.ComponentHolder
import geo.TicketStore
import io.reactivex.rxjava3.core.Single

/**
 * The details of the vehicle [tag] (its name, or its id when it has none), from the vehicle
 * details backend behind the live vehicle display [store].
 */
fun ComponentHolder.vehicleDetails(tag: String, store: TicketStore): Single<VehicleDetailsModel> =
    (store as DvdApi).repository.dvdApi.getVehicleDetails(tag)
