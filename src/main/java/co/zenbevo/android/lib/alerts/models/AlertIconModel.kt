package co.zenbevo.android.lib.alerts.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes an optional icon to display relating to the alert
 *
 * @param iconKey string key to define the icon
 * @param backgroundColorHexCode optional background color as a hex String value, ie "FF0000"
 */
@Parcelize
@Serializable
data class AlertIconModel internal constructor(
  val iconKey: String,

  @SerialName("backgroundColor")
  val backgroundColorHexCode: String? = null
) : Parcelable
