/*
 * Carries an attribution label and optional image URL, for kotlinx.serialization and Parcel
 * transport.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcel
import android.os.Parcelable
import app.enums.TransitModelCreator
import kotlinx.serialization.Serializable

@Serializable
data class TransitStopArrivalAttributionModel(
        val label: String,
        val imageUrl: String? = null
) : Parcelable {
    /**
     * Parcel reads are positional, so the creator must read label, then imageUrl, which may be
     * null.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(label)
        out.writeString(imageUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = TransitModelCreator(2) as Parcelable.Creator<TransitStopArrivalAttributionModel>
    }
}
