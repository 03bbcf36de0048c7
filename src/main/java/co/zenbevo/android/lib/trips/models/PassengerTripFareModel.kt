/*
 * Holds a passenger trip fare and carries it through an Android Parcel as well as kotlinx
 * serialization. The fare has a status, a total amount, an optional description and type, and an
 * optional list of adjustments. writeToParcel and the CREATOR's createFromParcel must keep the
 * same field order: status name, description, total, type, then the adjustments block. equals and
 * hashCode both use all five fields.
 */
package co.zenbevo.android.lib.trips.models

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.models_common.money.MoneyModel

@kotlinx.serialization.Serializable
class PassengerTripFareModel(
    val status: PassengerTripFareStatus,
    val description: String? = null,
    val total: MoneyModel,
    val type: kotlin.String? = null,
    val adjustments: List<PassengerTripFareAdjustmentModel>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerTripFareModel> =
            object : Parcelable.Creator<PassengerTripFareModel> {
                override fun createFromParcel(parcel: Parcel): PassengerTripFareModel {
                    // The status is stored by enum name, so valueOf rebuilds it. A name that
                    // PassengerTripFareStatus does not have throws IllegalArgumentException.
                    val status = PassengerTripFareStatus.valueOf(parcel.readString()!!)
                    val description = parcel.readString()
                    // The total was written with writeParcelable, so it is read back with
                    // MoneyModel's class loader. The !! holds because total is never null when
                    // written.
                    val total = parcel.readParcelable<MoneyModel>(MoneyModel::class.java.classLoader)!!
                    val type = parcel.readString()
                    // A leading 0 marks a null list, otherwise the size and the items follow
                    val adjustments = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<PassengerTripFareAdjustmentModel>(size)
                        for (index in 0 until size) {
                            // Each adjustment was written by its own writeToParcel with no class
                            // header, so it is read straight through its CREATOR and not through
                            // readParcelable.
                            list.add(PassengerTripFareAdjustmentModel.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    return PassengerTripFareModel(status, description, total, type, adjustments)
                }

                override fun newArray(size: Int): Array<PassengerTripFareModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.status.name)
        out.writeString(this.description)
        out.writeParcelable(this.total, flags)
        out.writeString(this.type)
        // The flag tells a null list apart from an empty one. A null list writes only 0, while an
        // empty list writes 1 and then a size of 0.
        if (this.adjustments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.adjustments.size)
            val adjustmentsSizeIterator = this.adjustments.iterator()
            while (adjustmentsSizeIterator.hasNext()) {
                adjustmentsSizeIterator.next().writeToParcel(out, flags)
            }
        }
    }

    override fun toString(): String {
        return "PassengerTripFareModel(status=$status, description=$description, total=$total, type=$type, adjustments=$adjustments)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing runtime classes means only another instance of this exact class can be equal.
        if (other?.javaClass != javaClass) {
            return false
        }

        other as PassengerTripFareModel

        if (status != other.status) {
            return false
        } else if (description != other.description) {
            return false
        } else if (total != other.total) {
            return false
        } else if (type != other.type) {
            return false
        } else if (adjustments != other.adjustments) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Each step adds the next field's hash and then multiplies by 31. The status hash ends up
        // scaled by 31^4, total by 31^2 and adjustments by 1, and a null field adds 0.
        var hash = status.hashCode() * 31
        hash = (hash + (description?.hashCode() ?: 0)) * 31
        hash = (hash + total.hashCode()) * 31
        hash = (hash + (type?.hashCode() ?: 0)) * 31
        hash += (adjustments?.hashCode() ?: 0)
        return hash
    }
}
