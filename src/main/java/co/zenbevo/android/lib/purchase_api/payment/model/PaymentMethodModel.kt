/*
 * Holds one payment method as a serializable, parcelable record, and hands key, icon loading and
 * capability checks to PaymentMethodDefaults. writeToParcel flattens the fields in a fixed order,
 * and the shared CREATOR rebuilds instances from a parcel.
 */
package co.zenbevo.android.lib.purchase_api.payment.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import app.util3.PaymentMethodDefaults
import app.parcel.ModelParcelCreator
import auth.result.ImageLoader
import auth.result.PaymentFeature
import paymentmethods.PaymentMethod
import co.zenbevo.android.lib.networking.model.LinkModel
import helpers.ParcelHelpers
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodModel(
    val paymentMethodId: String,
    override val type: String,
    override val provider: String,
    val name: String? = null,
    val descriptor: String? = null,
    val providerSourceId: String? = null,
    val lastUsed: Boolean = false,
    val providerParams: Map<String, String> = emptyMap(),
    val _links: List<LinkModel>
) : PaymentMethod, Parcelable {
    override val key: String
        get() = PaymentMethodDefaults.key(this)

    override fun loadIcon(imageLoader: ImageLoader): Drawable = PaymentMethodDefaults.loadIcon(this, imageLoader)

    override fun supports(capability: PaymentFeature): Boolean = PaymentMethodDefaults.supports(this, capability)

    override fun describeContents(): Int = 0

    /**
     * Parcels are read sequentially, so whatever reads this back must take the strings, the flag,
     * the map and the links in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentMethodId)
        dest.writeString(type)
        dest.writeString(provider)
        dest.writeString(name)
        dest.writeString(descriptor)
        dest.writeString(providerSourceId)
        // The boolean is written as an int: 1 for true, 0 for false.
        dest.writeInt(if (lastUsed) 1 else 0)
        // The entry count comes before the pairs so a reader knows how many key/value strings
        // follow; an empty map writes only 0.
        dest.writeInt(providerParams.size).run {
            providerParams.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        ParcelHelpers.iterate(_links, dest).forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodModel> = ModelParcelCreator(8) as Parcelable.Creator<PaymentMethodModel>
    }
}
