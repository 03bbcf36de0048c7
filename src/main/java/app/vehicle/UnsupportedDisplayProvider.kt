/*
 * A DvdApiKey singleton whose vehicle fetch never returns data: every call yields a failing
 * Single.
 */
package app.vehicle

import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import geo.DvdApiKey
import io.reactivex.rxjava3.core.Single

public object UnsupportedDisplayProvider: DvdApiKey {
    /**
     * The id is the text "null", not a null reference.
     */
    override val id: String = "null"

    override fun fetchVehicles(
        query: VehicleDisplayQuery,
        appId: String?,
        deviceId: String?,
        flags: VehicleDirectionModel?,
    ): Single<Any> {
        return Single.error(UnsupportedOperationException())
    }
}
