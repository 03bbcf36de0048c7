/*
 * Wraps one integer limit, maximum, which can be serialized with kotlinx.serialization and
 * parcelled as a single int that writeToParcel writes and the private constructor reads back
 * through CREATOR.
 */
package co.zenbevo.android.lib.models_common.capabilities.config

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MultiplePurchaseConfiguration(val maximum: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maximum)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MultiplePurchaseConfiguration> = object : Parcelable.Creator<MultiplePurchaseConfiguration> {
            override fun createFromParcel(source: Parcel): MultiplePurchaseConfiguration = MultiplePurchaseConfiguration(source)

            override fun newArray(size: Int): Array<MultiplePurchaseConfiguration?> = arrayOfNulls(size)
        }
    }

    /**
     * No range check is made, so any int, including zero or a negative value, round-trips
     * unchanged.
     */
    private constructor(source: Parcel) : this(source.readInt())
}
