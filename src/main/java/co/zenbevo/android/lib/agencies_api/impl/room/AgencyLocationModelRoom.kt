package co.zenbevo.android.lib.agencies_api.impl.room

import kotlinx.serialization.Serializable

/** An agency's centre location as its Room row holds it (JSON). */
@Serializable
data class AgencyLocationModelRoom(
    val latitude: Double,
    val longitude: Double
)
