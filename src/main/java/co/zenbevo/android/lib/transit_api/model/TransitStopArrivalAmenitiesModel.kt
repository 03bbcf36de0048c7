/*
 * Carries one amenity, a character code and optional label, for kotlinx.serialization and Parcel
 * transport.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcel
import android.os.Parcelable
import app.enums.TransitModelCreator
import kotlinx.serialization.Serializable

@Serializable
data class TransitStopArrivalAmenitiesModel(
        val characterCode: String,
        val label: String? = null
) : Parcelable {
    /**
     * Parcel reads are positional, so the creator must read code then label in this order.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(characterCode)
        out.writeString(label)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = TransitModelCreator(1) as Parcelable.Creator<TransitStopArrivalAmenitiesModel>
    }
}
