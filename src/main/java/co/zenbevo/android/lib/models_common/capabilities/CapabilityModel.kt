/*
 * Holds a capability key and an optional configuration string, which can be serialized with
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package co.zenbevo.android.lib.models_common.capabilities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityModel(
        val key: String,
        val configuration: String? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CapabilityModel> = object : Parcelable.Creator<CapabilityModel> {
            override fun createFromParcel(source: Parcel): CapabilityModel = CapabilityModel(source)

            override fun newArray(size: Int): Array<CapabilityModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads key and then configuration, the same order writeToParcel writes them; a null key
     * throws IllegalStateException through error, while a null configuration stays null.
     */
    private constructor(source: Parcel) : this(
            source.readString() ?: error("Key can not be null"),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(configuration)
    }
}
