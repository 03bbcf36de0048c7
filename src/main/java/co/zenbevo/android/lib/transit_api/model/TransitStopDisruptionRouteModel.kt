/*
 * Holds one route affected by a disruption: a required name plus optional route and route-text
 * colour hex codes, which are serialized under the keys routeColor and routeTextColor.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.enums.TransitModelCreator

@Serializable
data class TransitStopDisruptionRouteModel(

    val routeName: String,

    @SerialName("routeColor") val routeColorHexCode: String? = null,

    @SerialName("routeTextColor") val routeTextColorHexCode: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = TransitModelCreator(9) as Parcelable.Creator<TransitStopDisruptionRouteModel>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings are written in declaration order; the parent disruption model writes each
     * route inline this way, so its reader must follow the same order.
     */
    override fun writeToParcel(out: Parcel, `in`: Int) {
        out.writeString(routeName)
        out.writeString(routeColorHexCode)
        out.writeString(routeTextColorHexCode)
    }

    override fun toString(): String {
        return StringBuilder("TransitStopDisruptionRouteModel(").apply {
            append("routeName=").append(routeName).append(", ")
            append("routeColorHexCode=").append(routeColorHexCode).append(", ")
            append("routeTextColorHexCode=").append(routeTextColorHexCode)
            append(")")
        }.toString()
    }
}
