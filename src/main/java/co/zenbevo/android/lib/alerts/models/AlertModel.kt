/*
 * Represents one alert as an immutable value that kotlinx.serialization reads from JSON and
 * Android passes through a Parcel, with both dates going through ZonedDateTimeSerializer.
 */
package co.zenbevo.android.lib.alerts.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer
import java.time.ZonedDateTime

/**
 * Keys absent from input take their defaults, so only alertId, title, message and startDate are
 * required.
 */
@Parcelize
@Serializable
data class AlertModel(
    val alertId: String,
    val type: AlertType = AlertType.Unknown,
    val title: String,
    val priority: AlertPriority? = null,
    val message: String,
    val startDate: @Serializable(with = ZonedDateTimeSerializer::class) ZonedDateTime,
    val endDate: @Serializable(with = ZonedDateTimeSerializer::class) ZonedDateTime? = null,
    val display: AlertDisplayModel? = null,
    val deleted: Boolean = false,
    val affects: String? = null,
    val consequence: String? = null,
    val reason: String? = null,
    val externalUrl: String? = null
): Parcelable
{
    /** The alert's type ([type]), as the alert mappers name it. */
    val alertType: AlertType
        get() = type
}
