package geo

import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import io.reactivex.rxjava3.core.Single

/** One source of live vehicle positions (ZenbeVo, BODS, …), named by [id]; Koin serves them all. */
interface DvdApiKey {
    val id: String

    fun fetchVehicles(
        query: VehicleDisplayQuery,
        routeId: String?,
        operatorId: String?,
        direction: VehicleDirectionModel?
    ): Single<*>
}
