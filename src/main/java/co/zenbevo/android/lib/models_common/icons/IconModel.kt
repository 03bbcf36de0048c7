package co.zenbevo.android.lib.models_common.icons

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * backgroundColor is the only required key; absent stopDensity decodes as Unknown.
 */
@Serializable
@Parcelize
data class IconModel(
        @SerialName("iconKey")
        val iconKey: String? = null,
        @SerialName("backgroundColor")
        val backgroundColorHexCode: String,
        @SerialName("tintColor")
        val tintColorHexCode: String? = null,
        val stopDensity: StopDensity = StopDensity.Unknown
) : Parcelable {
    /** The stop density the icon is drawn for, as the map's marker tasks read it. */
    val density: StopDensity get() = stopDensity
}
