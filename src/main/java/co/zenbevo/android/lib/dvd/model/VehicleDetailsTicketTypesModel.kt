/*
 * Records which ticket types a vehicle supports as three flags, for kotlinx serialization or an
 * Android Parcel; equals, hashCode and writeToParcel each cover all three flags in the order
 * mobile, smartcard, onboard.
 */
package co.zenbevo.android.lib.dvd.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelParcelCreator
import kotlinx.serialization.Serializable

@Serializable
class VehicleDetailsTicketTypesModel (
    val mobile: Boolean,
    val smartcard: Boolean,
    val onboard: Boolean,
) : Parcelable {

    /**
     * Each flag is written as an int, 1 for true and 0 for false, so the parcel holds three ints
     * that must be read back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (mobile) 1 else 0)
        dest.writeInt(if (smartcard) 1 else 0)
        dest.writeInt(if (onboard) 1 else 0)
    }


    override fun describeContents() = 0

    override fun hashCode(): Int {
        // With all three flags true, 1231*31+1231 gives 39392, then 39392*31+1231 gives 1222383.
        var result = if (mobile) 1231 else 1237
        result = result * 31 + if (smartcard) 1231 else 1237
        result = result * 31 + if (onboard) 1231 else 1237
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VehicleDetailsTicketTypesModel) {
            return false
        }

        if (mobile != other.mobile) {
            return false
        }
        if (smartcard != other.smartcard) {
            return false
        }
        return onboard == other.onboard
    }


    override fun toString(): String {
        return "VehicleDetailsTicketTypesModel(mobile=$mobile, smartcard=$smartcard, onboard=$onboard)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleDetailsTicketTypesModel> = ModelParcelCreator(16) as Parcelable.Creator<VehicleDetailsTicketTypesModel>
    }

}
