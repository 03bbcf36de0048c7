/*
 * Describes one resource at a stop arrival, with route name, optional route colours, a capacity
 * and an available count, for both JSON and Android parcels. In JSON the two colour fields go by
 * their @SerialName keys rather than their property names. writeToParcel and createFromParcel must
 * keep the same field order and types, because a parcel is read back strictly in sequence.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransitStopArrivalResourceModel(
    val id: String,
    val type: TransitStopResourceType = TransitStopResourceType.Unknown,
    val routeName: String,
    @SerialName("routeColor")
    val routeColorHexCode: String? = null,
    @SerialName("routeTextColor")
    val routeTextColorHexCode: String? = null,
    val capacity: Int,
    val available: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitStopArrivalResourceModel> =
            object : Parcelable.Creator<TransitStopArrivalResourceModel> {
                // Reads fields in exactly the order writeToParcel wrote them; reordering either
                // side would hand values to the wrong properties.
                override fun createFromParcel(parcel: Parcel): TransitStopArrivalResourceModel =
                    TransitStopArrivalResourceModel(
                        id = parcel.readString()!!,
                        type = TransitStopResourceType.valueOf(parcel.readString()!!),
                        routeName = parcel.readString()!!,
                        routeColorHexCode = parcel.readString(),
                        routeTextColorHexCode = parcel.readString(),
                        capacity = parcel.readInt(),
                        available = parcel.readInt()
                    )

                override fun newArray(size: Int): Array<TransitStopArrivalResourceModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        // The name string is written rather than the ordinal, and the reader resolves it with
        // valueOf.
        writeString(type.name)
        writeString(routeName)
        writeString(routeColorHexCode)
        writeString(routeTextColorHexCode)
        writeInt(capacity)
        writeInt(available)
    }
}
