/*
 * Describes one fare adjustment on a trip (its type, a description and a money amount) as a value
 * that can be serialized with kotlinx.serialization or passed as a Parcelable. Equality and
 * hashing compare all three fields. The parcel stores them in type, description, amount order, and
 * createFromParcel must read them back in that same order.
 */
package co.zenbevo.android.lib.trips.models

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.models_common.money.MoneyModel
import kotlinx.serialization.Serializable

@Serializable
class PassengerTripFareAdjustmentModel(
    val type: PassengerTripFareAdjustmentType,
    val description: String,
    val amount: MoneyModel,
) : Parcelable {
    override fun describeContents() = 0

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerTripFareAdjustmentModel) return false

        if (type != other.type) return false
        if (description != other.description) return false
        if (amount != other.amount) return false

        return true
    }

    override fun toString(): String =
        "PassengerTripFareAdjustmentModel(type=$type, description=$description, amount=$amount)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name, so reading it back needs a constant with that same name;
        // otherwise valueOf throws IllegalArgumentException.
        out.writeString(type.name)
        out.writeString(description)
        // writeParcelable records the class name before the object, so reading it back needs
        // MoneyModel's class loader, as createFromParcel passes.
        out.writeParcelable(amount, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerTripFareAdjustmentModel> =
            object : Parcelable.Creator<PassengerTripFareAdjustmentModel> {
                override fun createFromParcel(parcel: Parcel) = PassengerTripFareAdjustmentModel(
                    PassengerTripFareAdjustmentType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readParcelable<MoneyModel>(MoneyModel::class.java.classLoader)!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<PassengerTripFareAdjustmentModel>(size)
            }
    }
}
