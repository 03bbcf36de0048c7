/*
 * Describes one alert kind by its type, topic and optional display data, so it can be serialized
 * and passed in a Parcel.
 */
package co.zenbevo.android.lib.alerts.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only topic must be given; type defaults to AlertType.Unknown and display to null.
 */
@Serializable
@Parcelize
data class AlertTypeModel(
        val type: AlertType = AlertType.Unknown,
        val topic: String,
        val display: AlertDisplayModel? = null,
) : Parcelable
