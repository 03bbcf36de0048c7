/*
 * Describes one leg of a journey between two nodes, decodable with kotlinx.serialization and
 * passable between Android components through the Parcelable implementation that Parcelize
 * generates.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcelable
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/**
 * Both times are read and written with ZonedDateTimeSerializer, and the two colour fields map to
 * the JSON keys color and textColor. Properties with a null default may be absent from input,
 * while distance, polyline and disruptions must be present.
 */
@Serializable
@Parcelize
data class JourneySegmentModel(
    @Serializable(ZonedDateTimeSerializer::class) val arrivalTime: ZonedDateTime,
    @Serializable(ZonedDateTimeSerializer::class) val departureTime: ZonedDateTime,
    val start: JourneyNodeModel,
    val end: JourneyNodeModel,
    val mode: JourneyModeModel,
    @SerialName("color") val colorHexCode: String? = null,
    @SerialName("textColor") val textColorHexCode: String? = null,
    val label: String? = null,
    val distance: Double,
    val polyline: String,
    val summary: String? = null,
    val disruptions: List<JourneyDisruptionModel>,
    val customLinks: List<CustomLinkModel>? = null,
    val callingPoints: List<JourneyCallingPointModel>? = null,
) : Parcelable
