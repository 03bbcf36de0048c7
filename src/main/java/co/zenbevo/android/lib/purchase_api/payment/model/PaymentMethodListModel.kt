/*
 * Holds a list of saved payment methods together with the links that are serialized under the
 * "_links" key, and carries both across Android parcels. Each list goes into the parcel as a count
 * followed by its elements, with items first and links second, and the read side follows the same
 * order. Items are written and read through PaymentMethodModel's own methods, without type
 * information. Links go through writeParcelable and readParcelable.
 */
package co.zenbevo.android.lib.purchase_api.payment.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class PaymentMethodListModel(
    public val items: List<PaymentMethodModel>,
    @SerialName("_links") public val links: List<LinkModel>,
) : Parcelable {
    /** The saved payment methods ([items]). */
    public val methods: List<PaymentMethodModel> get() = items

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentMethodListModel> =
            object : Parcelable.Creator<PaymentMethodListModel> {
                // Each list is read as its size followed by its elements
                override fun createFromParcel(parcel: Parcel): PaymentMethodListModel {
                    // List(n) calls the creator n times in order, so elements come back in written
                    // order, and a count of 0 reads no element data.
                    val items = List(parcel.readInt()) {
                        PaymentMethodModel.CREATOR.createFromParcel(parcel)
                    }
                    val links = List(parcel.readInt()) {
                        // The non-null assertion relies on the written list holding only non-null
                        // links, which its type guarantees.
                        parcel.readParcelable<LinkModel>(LinkModel::class.java.classLoader)!!
                    }
                    return PaymentMethodListModel(items, links)
                }

                override fun newArray(size: Int): Array<PaymentMethodListModel?> =
                    arrayOfNulls(size)
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeInt(items.size)
        // No class name is written for these elements, so the reader must build them with
        // PaymentMethodModel.CREATOR, as it does.
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        writeInt(links.size)
        links.forEach {
            writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodListModel) return false

        if (items != other.items) return false
        if (links != other.links) return false

        return true
    }

    /**
     * List hashes depend on element order and content, so two empty lists give 31 * 1 + 1 = 32.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + links.hashCode()
        return result
    }

    /**
     * Labels links as _links to match the serialized key.
     */
    override fun toString() = "PaymentMethodListModel(" +
            "items=$items, " +
            "_links=$links" +
            ")"
}
