/*
 * Bundles a stop-calls payload with a zoned timestamp into one saved-trip value that can be both
 * parcelled and serialized, the timestamp through ZonedDateTimeSerializer.
 */
package travel.nornerio.app.usecase.savedTrip

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer
import travel.ticketless.app.activities.stopCalls.StopCallsContract

class SavedTripUseCase {

    @Parcelize
    @Serializable
    data class TripData(
        val payload: StopCallsContract.Payload,
        @Serializable(with = ZonedDateTimeSerializer::class)
        val timestamp: ZonedDateTime,
    ) : Parcelable
}
