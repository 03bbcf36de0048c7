package mappers

import app.vehicles.VehicleDisplayRepository
import co.zenbevo.android.lib.dvd.bods.model.VehicleActivity
import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayOccupancyModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayPositionModel
import io.reactivex.rxjava3.functions.Function
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

/**
 * Maps a response of the app's secondary vehicle feeds; [kind] picks the feed. Kind 6: the BODS
 * feed's vehicle activities (as [app.tasks.TaskHandler] kind 4 reads them out of the SIRI reply)
 * become the vehicles on display, for [VehicleDisplayRepository] ([target]).
 */
class ResponseMapper(val kind: Int, val target: Any?) : Function<Any, VehicleDisplayListModel> {

    override fun apply(value: Any): VehicleDisplayListModel = when (kind) {
        6 -> {
            val repository = target as VehicleDisplayRepository
            val received = ZonedDateTime.now(repository.clock)
            @Suppress("UNCHECKED_CAST")
            val vehicles = (value as List<VehicleActivity>).mapNotNull { toVehicle(repository, it, received) }
            VehicleDisplayListModel(vehicles, listOf())
        }
        else -> throw IllegalStateException("ResponseMapper kind $kind: no such feed")
    }

    /**
     * One activity as a vehicle; an activity without a vehicle reference or a position is left out.
     * Agencies are the app's TNDS operator ids ("UK_TNDS_NOC_" and the SIRI operator ref, as
     * fetchVehicles strips it), named from the repository's agency names. With agency colours on,
     * the route colour is left to the agency; otherwise the configured vehicle colour is used.
     * SIRI occupancy: seats available is empty, standing available is at the mid threshold, full
     * is full.
     */
    private fun toVehicle(repository: VehicleDisplayRepository, activity: VehicleActivity, received: ZonedDateTime): VehicleDisplayModel? {
        val journey = activity.monitoredVehicleJourney ?: return null
        val vehicleRef = journey.vehicleRef ?: return null
        val latitude = journey.vehicleLocation?.latitude ?: return null
        val longitude = journey.vehicleLocation.longitude ?: return null
        val agencyId = "UK_TNDS_NOC_" + (journey.operatorRef ?: "")
        val reported = activity.recordedAtTime?.let {
            try {
                ZonedDateTime.parse(it)
            } catch (e: DateTimeParseException) {
                null
            }
        } ?: received
        val occupancy = when (journey.occupancy) {
            "seatsAvailable" -> 0.0
            "standingAvailable" -> repository.maxRadius
            "full" -> 1.0
            else -> null
        }
        return VehicleDisplayModel(
            vehicleId = "${journey.operatorRef}_$vehicleRef",
            vehicleRef = vehicleRef,
            vehicleDescription = repository.agencyNames[agencyId],
            routeName = journey.publishedLineName ?: journey.lineRef,
            routeColor = if (repository.enabled) null else repository.region.takeIf { it.isNotBlank() },
            destination = journey.destinationName,
            routeId = journey.lineRef,
            agencyId = agencyId,
            position = VehicleDisplayPositionModel(latitude, longitude, reported, journey.bearing),
            occupancy = occupancy?.let { VehicleDisplayOccupancyModel(it) },
            reported = reported,
            received = received,
            _links = listOf(),
        )
    }
}
