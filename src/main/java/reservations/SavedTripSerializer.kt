package reservations

import codec2.Descriptor
import codec2.Resolver
import kotlinx.serialization.json.Json
import travel.nornerio.app.usecase.savedTrip.SavedTripUseCase

/**
 * Stores the trip saved from the stop calls screen ([SavedTripUseCase.TripData]) as its JSON text
 * under "trip", format version 0.
 */
object SavedTripSerializer : Descriptor, Resolver {

    override fun getVersion(): Int = 0

    override fun toMap(dto: Any): Map<Any?, Any?> =
        mapOf("trip" to Json.encodeToString(SavedTripUseCase.TripData.serializer(), dto as SavedTripUseCase.TripData))

    /** Any other version, a missing entry or unreadable JSON gives null. */
    override fun resolve(map: Map<Any?, Any?>, i: Int): Any? {
        if (i != 0) return null
        val json = map["trip"] as? String ?: return null
        return runCatching { Json.decodeFromString(SavedTripUseCase.TripData.serializer(), json) }.getOrNull()
    }
}
