package co.zenbevo.android.lib.alerts.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes variables of an alert relating to display
 *
 * @param icon optional icon to display
 * @param colorHexCode optional color as a hex String value, ie "FF0000"
 * @param textColorHexCode optional text color as a hex String value, ie "00FF00"
 */
@Parcelize
@Serializable
data class AlertDisplayModel internal constructor(
  val icon: AlertIconModel? = null,

  @SerialName("color")
  val colorHexCode: String? = null,

  @SerialName("textColor")
  val textColorHexCode: String? = null
) : Parcelable
