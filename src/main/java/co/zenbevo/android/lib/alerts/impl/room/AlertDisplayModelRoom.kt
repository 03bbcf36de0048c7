/*
 * Holds an alert's optional icon and two color hex strings, all defaulting to null.
 */
package co.zenbevo.android.lib.alerts.impl.room

import kotlinx.serialization.Serializable

@Serializable
data class AlertDisplayModelRoom(
    val icon: AlertIconModelRoom? = null,
    val colorHexCode: String? = null,
    val textColorHexCode: String? = null
)
