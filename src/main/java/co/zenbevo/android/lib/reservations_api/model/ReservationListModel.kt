package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcelable
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

@Parcelize
@Serializable
data class ReservationListModel(
    val items: List<ReservationModel>,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val timestamp: ZonedDateTime = Instant.EPOCH.atZone(ZoneOffset.UTC),
) : Parcelable {
    /** The reservations, under the name the reservation lists read them by. */
    val reservations: List<ReservationModel> get() = items

    /** A copy holding [reservations] (the same timestamp), as the reservation lists build it. */
    fun copy(reservations: List<ReservationModel>): ReservationListModel = copy(items = reservations)

    /** A copy stamped [updatedAt] (its [timestamp]), as the foreground refresh stamps a fetched list. */
    fun copy(updatedAt: ZonedDateTime): ReservationListModel = copy(timestamp = updatedAt)
}
