package co.zenbevo.android.lib.agencies_api.model

import android.os.Parcelable
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import co.zenbevo.android.lib.models_common.icons.IconModel
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/**
 * Defines a custom location for use on a map for a user to see something.
 */
@Serializable
@Parcelize
data class AgencyCustomLocationModel(
    @SerialName("customLocationId") val id: String,
    val category: String? = null,
    val name: String,
    val body: String,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val displayStartDate: ZonedDateTime? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val displayEndDate: ZonedDateTime? = null,
    val customLinks: List<CustomLinkModel>? = null,
    val location: LocationModel,
    val icon: IconModel? = null,
    val journeyNodeId: String,
    @SerialName("image") val imageUrl: String? = null
) : Parcelable
