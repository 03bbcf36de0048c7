/*
 * Pairs a travel time with a time mode for a journey-planning request.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.LocalDateTimeSerializer
import java.time.LocalDateTime

/**
 * kotlinx.serialization has no built-in serializer for LocalDateTime, so travelTime names
 * LocalDateTimeSerializer explicitly; the value has no time zone.
 */
@Parcelize
@Serializable
public data class AlvaRioRequestTime(
    @Serializable(LocalDateTimeSerializer::class)
    public val travelTime: LocalDateTime,
    public val mode: AlvaRioRequestTimeMode
) : Parcelable
