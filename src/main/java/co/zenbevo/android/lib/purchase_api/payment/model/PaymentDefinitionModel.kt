/*
 * Describes one payment definition, which kotlinx.serialization can serialize and Android can
 * parcel, and implements PaymentMethod through type and provider. Getters expose id, name and
 * links over the underlying fields. writeToParcel lays the fields out in a fixed order that the
 * creator must read back identically.
 */
package co.zenbevo.android.lib.purchase_api.payment.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.serialization.Serializable
import app.parcel.ModelParcelCreator
import paymentmethods.PaymentMethod

@Serializable
public data class PaymentDefinitionModel(
    public val paymentDefinitionId: String,
    public override val type: String,
    public override val provider: String,
    public val displayName: String,
    public val providerParams: Map<String, String> = emptyMap(),
    public val _links: List<LinkModel>,
): PaymentMethod, Parcelable {
    /** The names the payment-definition list reads. */
    public val id: String get() = paymentDefinitionId
    public val name: String get() = displayName
    public val links: List<LinkModel> get() = _links

    override public fun describeContents(): Int = 0
    override public fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentDefinitionId)
        dest.writeString(type)
        dest.writeString(provider)
        dest.writeString(displayName)
        // The map is written as its size followed by alternating keys and values, so an empty map
        // writes only 0.
        dest.writeInt(providerParams.size)
        providerParams.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        // Links come after the map, each via writeParcelable, which also records the element's
        // class name.
        dest.writeInt(_links.size)
        for (link in _links) {
            dest.writeParcelable(link, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentDefinitionModel> = ModelParcelCreator(4) as Parcelable.Creator<PaymentDefinitionModel>
    }
}
