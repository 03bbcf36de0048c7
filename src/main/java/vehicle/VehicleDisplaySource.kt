/*
 * Turns a vehicle display query into a VehiclePositionApi call under the id "ZenbeVo". A radius
 * query is first converted to a bounding box. The box edges and the optional since time are sent
 * as query parameters, and the response is mapped through a ConscryptSocketAdapter built from the
 * client id.
 */
package vehicle

import app.socket.ConscryptSocketAdapter
import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import geo.DvdApiKey
import geo.toBoundingBox
import io.reactivex.rxjava3.core.Single
import java.time.format.DateTimeFormatter

class VehicleDisplaySource(val service: VehiclePositionApi) : DvdApiKey {
    override val id: String = "ZenbeVo"

    override fun fetchVehicles(
        query: VehicleDisplayQuery,
        clientId: String?,
        filter: String?,
        direction: VehicleDirectionModel?
    ): Single<Any> {
        val bounds: VehicleDisplayQuery.BoundingBox = when (query) {
            is VehicleDisplayQuery.Radius -> query.toBoundingBox()
            is VehicleDisplayQuery.BoundingBox -> query
        }
        return service.getVehiclePositions(
            bounds.minLatitude,
            bounds.maxLatitude,
            bounds.minLongitude,
            bounds.maxLongitude,
            bounds.since?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            clientId,
            filter,
            when (direction) {
                // A null direction sends no direction parameter, and each enum value is sent as
                // its name.
                null -> null
                VehicleDirectionModel.Inbound -> "Inbound"
                VehicleDirectionModel.Outbound -> "Outbound"
            }
        )
            .map(ConscryptSocketAdapter(clientId, 0.toByte()))
    }
}
