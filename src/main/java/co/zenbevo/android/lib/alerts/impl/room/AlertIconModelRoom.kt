/*
 * Pairs a required icon key with an optional background color hex string.
 */
package co.zenbevo.android.lib.alerts.impl.room

import kotlinx.serialization.Serializable

@Serializable
data class AlertIconModelRoom(
    val iconKey: String,
    val backgroundColorHexCode: String? = null
)
