/*
 * Holds a request to create a payment method: a required payment definition id plus three optional
 * strings. It can be serialized with kotlinx.serialization and passed between Android components
 * as a Parcelable. writeToParcel writes the four strings in declaration order, and CREATOR reads
 * them back in that same order. equals and hashCode both compare all four fields, so two requests
 * with equal values behave as the same key in hash-based collections.
 */
package co.zenbevo.android.lib.purchase_api.payment.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Create a [PaymentMethodModel].
 */
@Serializable
public class PaymentMethodCreateRequestModel(
    public val paymentDefinitionId: String,
    public val name: String? = null,
    public val descriptor: String? = null,
    public val providerSourceId: String? = null,
) : Parcelable {

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentMethodCreateRequestModel> =
            object : Parcelable.Creator<PaymentMethodCreateRequestModel> {
                // Reads the fields in the order writeToParcel writes them
                override fun createFromParcel(parcel: Parcel): PaymentMethodCreateRequestModel =
                    PaymentMethodCreateRequestModel(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )

                // Returns an array of the requested size filled with nulls, so a size of 0 gives
                // an empty array.
                override fun newArray(size: Int): Array<PaymentMethodCreateRequestModel?> =
                    arrayOfNulls(size)
            }
    }

    override fun toString() = "PaymentMethodCreateRequestModel(" +
            "paymentDefinitionId=$paymentDefinitionId, " +
            "name=$name, " +
            "descriptor=$descriptor, " +
            "providerSourceId=$providerSourceId" +
            ")"

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodCreateRequestModel) return false

        if (paymentDefinitionId != other.paymentDefinitionId) return false
        if (name != other.name) return false
        if (descriptor != other.descriptor) return false
        if (providerSourceId != other.providerSourceId) return false

        return true
    }

    /**
     * Null optional fields each add 0 before the next multiply by 31, so a request with only
     * paymentDefinitionId set hashes to 29791 times that id's hash, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = paymentDefinitionId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (descriptor?.hashCode() ?: 0)
        result = 31 * result + (providerSourceId?.hashCode() ?: 0)
        return result
    }

    /**
     * paymentDefinitionId is non-null here, so the non-null assertion in createFromParcel holds
     * for parcels written by this method, provided the write order still matches the read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(paymentDefinitionId)
        writeString(name)
        writeString(descriptor)
        writeString(providerSourceId)
    }
}
