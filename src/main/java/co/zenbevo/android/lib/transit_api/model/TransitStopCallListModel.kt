/*
 * Describes a named list of stop calls, with a token, an optional destination, a reference stop id
 * and a polyline, for both JSON and Android parcels. Parcel writing and reading run in the same
 * fixed order. The nested StopCallModel items go inline through that type's own writeToParcel and
 * CREATOR rather than as separate parcelables.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TransitStopCallListModel(
    val token: String,
    val name: String,
    val destination: String? = null,
    val referenceStopId: String? = null,
    val stopCalls: List<StopCallModel>,
    val polyline: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitStopCallListModel> =
            object : Parcelable.Creator<TransitStopCallListModel> {
                // Non-null strings are unwrapped with !!, so a parcel holding null for token or
                // name throws here.
                override fun createFromParcel(parcel: Parcel): TransitStopCallListModel =
                    TransitStopCallListModel(
                        token = parcel.readString()!!,
                        name = parcel.readString()!!,
                        destination = parcel.readString(),
                        referenceStopId = parcel.readString(),
                        stopCalls = List(parcel.readInt()) { StopCallModel.CREATOR.createFromParcel(parcel) },
                        polyline = parcel.readString()
                    )

                override fun newArray(size: Int): Array<TransitStopCallListModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(token)
        writeString(name)
        writeString(destination)
        writeString(referenceStopId)
        // Size first, then each stop call written in place
        writeInt(stopCalls.size)
        // The same parcel and flags are passed on, so each stop call's fields land between the
        // count and the polyline.
        stopCalls.forEach { it.writeToParcel(this, flags) }
        writeString(polyline)
    }
}
