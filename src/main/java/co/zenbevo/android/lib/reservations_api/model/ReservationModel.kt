package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

@Parcelize
@Serializable
data class ReservationModel(
    val reservationId: String,
    val reservableTripId: String,
    val routeName: String,
    val origin: ReservationStopModel,
    val destination: ReservationStopModel,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val scheduledTripStartTime: ZonedDateTime,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val scheduledTripEndTime: ZonedDateTime,
    val status: ReservationStatusModel,
    val passengers: List<ReservationPassengerModel>
) : Parcelable {
    /** Expired once the trip has ended by [clock]. */
    fun isExpired(clock: java.time.Clock): Boolean = scheduledTripEndTime.isBefore(ZonedDateTime.now(clock))

    /** When the trip starts, as an instant (the reservation list groups by its local day). */
    val dateTime: java.time.Instant get() = scheduledTripStartTime.toInstant()

    /** When the reserved trip starts ([scheduledTripStartTime]). */
    val startsAt: ZonedDateTime get() = scheduledTripStartTime

    /** When the reserved trip ends ([scheduledTripEndTime]). */
    val endsAt: ZonedDateTime get() = scheduledTripEndTime
}
