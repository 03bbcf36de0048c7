/*
 * Holds a passenger type and count with an optional label, both parcelable and serializable.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing label becomes null, while type and count must be present.
 */
@Parcelize
@Serializable
data class ReservationPassengerModel(
    val label: String? = null,
    val type: ReservationPassengerTypeModel,
    val count: Int
) : Parcelable
