/*
 * Holds a serializable link relation, its href, and an optional method.
 */
package co.zenbevo.android.lib.agencies_api.impl.room

import kotlinx.serialization.Serializable

@Serializable
data class AgencyLinkModelRoom(
    val rel: String,
    val href: String,
    val method: String? = null
)
