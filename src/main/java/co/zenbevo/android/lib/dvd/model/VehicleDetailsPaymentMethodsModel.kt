/*
 * Holds which payment methods a vehicle accepts, for kotlinx serialization or an Android Parcel;
 * equals and hashCode use all three fields, so equal models hash alike.
 */
package co.zenbevo.android.lib.dvd.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelParcelCreator
import kotlinx.serialization.Serializable

@Serializable
class VehicleDetailsPaymentMethodsModel(
    val mobile: Boolean,
    val contactless: Boolean,
    val cash: VehicleDetailsCashPaymentType = VehicleDetailsCashPaymentType.Unknown,
) : Parcelable {

    /**
     * Writes mobile, contactless, then cash by its name, with the booleans as 1 or 0; a reader
     * must take them back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (mobile) 1 else 0)
        dest.writeInt(if (contactless) 1 else 0)
        dest.writeString(cash.name)
    }


    override fun describeContents() = 0

    override fun hashCode(): Int {
        // Uses the constants from java.lang.Boolean.hashCode; with mobile true and contactless
        // false, 1231*31+1237 gives 39398 before the cash term is added.
        var result = if (mobile) 1231 else 1237
        result = result * 31 + if (contactless) 1231 else 1237
        result = result * 31 + cash.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VehicleDetailsPaymentMethodsModel) {
            return false
        }

        if (mobile != other.mobile) {
            return false
        }
        if (contactless != other.contactless) {
            return false
        }
        return cash == other.cash
    }


    override fun toString(): String {
        return "VehicleDetailsPaymentMethodsModel(mobile=$mobile, contactless=$contactless, cash=$cash)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleDetailsPaymentMethodsModel> = ModelParcelCreator(15) as Parcelable.Creator<VehicleDetailsPaymentMethodsModel>
    }
}
