/*
 * Holds a stop's id and name, with locality and indicator optional and defaulting to null.
 * Parcelize generates its Parcelable code, and kotlinx.serialization generates its serializer.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ReservationStopModel(
        val stopId: String,
        val stopName: String,
        val locality: String? = null,
        val stopIndicator: String? = null
) : Parcelable
