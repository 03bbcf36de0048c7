/*
 * Holds one flag for each of the seven weekdays and supports both kotlinx serialization and
 * Android Parcels. writeToParcel flattens the flags into ints, and CREATOR hands reconstruction to
 * a shared ParcelCreator.
 */
package co.zenbevo.android.lib.models_common.restrictions.detail.validity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.travel.parcel.ParcelCreator

@Serializable
data class ValidityWeekDays(
    val sunday: Boolean,
    val monday: Boolean,
    val tuesday: Boolean,
    val wednesday: Boolean,
    val thursday: Boolean,
    val friday: Boolean,
    val saturday: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag becomes 1 or 0, written Sunday through Saturday, so any reader must consume
        // exactly seven ints in this order.
        dest.writeInt(if (sunday) 1 else 0)
        dest.writeInt(if (monday) 1 else 0)
        dest.writeInt(if (tuesday) 1 else 0)
        dest.writeInt(if (wednesday) 1 else 0)
        dest.writeInt(if (thursday) 1 else 0)
        dest.writeInt(if (friday) 1 else 0)
        dest.writeInt(if (saturday) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ValidityWeekDays> =
            ParcelCreator(25) as Parcelable.Creator<ValidityWeekDays>
    }
}
