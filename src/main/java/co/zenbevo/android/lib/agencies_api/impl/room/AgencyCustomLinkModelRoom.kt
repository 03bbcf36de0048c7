/*
 * Describes a serializable custom link whose optional children nest the same type as a tree;
 * link_id and content_type map to camel-case properties.
 */
package co.zenbevo.android.lib.agencies_api.impl.room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgencyCustomLinkModelRoom(
    @SerialName("link_id")
    val linkId: String,
    val label: String,
    val value: String? = null,
    val type: Int? = null,
    @SerialName("content_type")
    val contentType: String? = null,
    val children: List<AgencyCustomLinkModelRoom>? = null
)
