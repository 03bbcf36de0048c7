/*
 * Carries a live vehicle's accessibility features. kotlinx.serialization decodes them from JSON,
 * and they pass between Android components as a Parcelable.
 */
package co.zenbevo.android.lib.dvd.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelParcelCreator
import kotlinx.serialization.Serializable

/**
 * Only rampType has a default, Unknown, which applies when the JSON leaves it out. Every other
 * field must be present.
 */
@Serializable
public data class VehicleDetailsAccessibilityModel(
    val wheelchairAccessible: Boolean,
    val lowFloor: Boolean,
    val audioAnnouncements: Boolean,
    val wheelchairSpaces: Int,
    val visualAnnouncements: Boolean,
    val rampType: VehicleDetailsAccessibilityDoorsType = VehicleDetailsAccessibilityDoorsType.Unknown,
    val prioritySeating: Boolean,
) : Parcelable {

    /**
     * Parcel layout is the order ModelParcelCreator reads: the flags as 1/0 ints, the spaces count
     * as an int and the ramp type by its constant name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (wheelchairAccessible) 1 else 0)
        dest.writeInt(if (lowFloor) 1 else 0)
        dest.writeInt(if (audioAnnouncements) 1 else 0)
        // The count is written unchanged, with no range check, so zero or a negative value goes
        // through as is.
        dest.writeInt(wheelchairSpaces)
        dest.writeInt(if (visualAnnouncements) 1 else 0)
        // Written by constant name, so reordering the enum leaves parcels readable, but renaming a
        // constant does not.
        dest.writeString(rampType.name)
        dest.writeInt(if (prioritySeating) 1 else 0)
    }

    /**
     * No file descriptors are written, so the flag is 0.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleDetailsAccessibilityModel> = ModelParcelCreator(12) as Parcelable.Creator<VehicleDetailsAccessibilityModel>
    }
}
