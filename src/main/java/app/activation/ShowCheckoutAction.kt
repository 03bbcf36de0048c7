/*
 * Describes the navigation from the variants screen to checkout. actionId names the navigation
 * action, and arguments packs the chosen product, the variant and the optional codes into a new
 * Bundle each time it is read.
 */
package app.activation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.zenbevo.android.lib.models_common.products.ProductModel
import java.io.Serializable
import travel.nornerio.app.R

data class ShowCheckoutAction(
        val product: ProductModel,
        val variantId: String,
        val couponCode: String?,
        val smartcardId: String?
) : NavDirections {

    override val actionId: Int get() = R.id.showCheckoutAction

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The product is stored as Parcelable when its type allows, otherwise as Serializable, and
        // if it is neither, building the Bundle fails.
        if (Parcelable::class.java.isAssignableFrom(ProductModel::class.java)) {
            bundle.putParcelable("product", product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductModel::class.java)) {
            bundle.putSerializable("product", product as Serializable)
        } else {
            throw UnsupportedOperationException(ProductModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putString("variantId", variantId)
        // Null codes are still written, so their keys are always present in the Bundle.
        bundle.putString("couponCode", couponCode)
        bundle.putString("smartcardId", smartcardId)
        return bundle
    }

    override fun toString() =
            "ShowCheckout(product=$product, variantId=$variantId, couponCode=$couponCode, smartcardId=$smartcardId)"
}
