/*
 * Bundles optional weekday flags with optional activation and validation time windows into one
 * value that is Parcelable and kotlinx-serializable. writeToParcel emits the fields in a fixed
 * order, each as a presence marker plus nested data.
 */
package co.zenbevo.android.lib.models_common.restrictions.detail.validity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.travel.parcel.ParcelCreator

@Serializable
data class ValidityWindow(
    val weekDays: ValidityWeekDays? = null,
    val activation: ValidityTimeWindow? = null,
    val validation: ValidityTimeWindow? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 marks null and nothing follows it, while a 1 is followed by the nested data. With
        // only weekDays set, the parcel holds 1, seven flag ints, 0, 0.
        weekDays.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        activation.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        validation.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }


    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ValidityWindow> =
            ParcelCreator(26) as Parcelable.Creator<ValidityWindow>
    }
}
