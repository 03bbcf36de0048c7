/*
 * Holds a stop's arrivals, departures, resources, attributions and disruptions with one timestamp,
 * in a form that kotlinx serialization can decode and Android can pass as a Parcelable.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcelable
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/**
 * Only primaryCode and timestamp have defaults (an empty string, and the Unix epoch in UTC), so
 * decoding input may omit them but must supply all five lists; timestamp is encoded through
 * ZonedDateTimeSerializer.
 */
@Serializable
@Parcelize
data class TransitStopArrivalListModel(
		val primaryCode: String = "",
		val arrivals: List<TransitStopArrivalModel>,
		val departures: List<TransitStopArrivalModel>,
		val resources: List<TransitStopArrivalResourceModel>,
		val attributions: List<TransitStopArrivalAttributionModel>,
		val disruptions: List<TransitStopDisruptionModel>,
		@Serializable(with = ZonedDateTimeSerializer::class)
		val timestamp: ZonedDateTime = Instant.EPOCH.atZone(ZoneOffset.UTC)
) : Parcelable
