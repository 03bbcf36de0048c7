package co.zenbevo.android.lib.agencies_api.impl.room

import co.zenbevo.android.lib.models_common.customLinks.CustomLinkType
import kotlinx.serialization.Serializable

/** A custom location's link as its Room row holds it (JSON in the customLinks column). */
@Serializable
data class CustomLinkModelRoom(
    val type: CustomLinkType,
    val title: String,
    val url: String
)
