package co.zenbevo.android.lib.agencies_api.impl.room

import kotlinx.serialization.Serializable

/** An agency presence as its Room row holds it (JSON): kind and nature as their stored codes. */
@Serializable
data class PresenceModelRoom(
    val kind: Int,
    val nature: Int,
    val value: String,
    val modifier: String? = null
)
