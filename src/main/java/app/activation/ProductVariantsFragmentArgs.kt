/*
 * Rebuilds the typed navigation arguments for the product variants screen from a Bundle, so the
 * fragment can read product, couponCode and smartcardId as properties. fromBundle checks each key
 * in turn and throws on the first problem, so callers get either a complete object or an
 * exception.
 */
package app.activation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.zenbevo.android.lib.models_common.products.ProductModel
import java.io.Serializable

data class ProductVariantsFragmentArgs(
        val product: ProductModel,
        val couponCode: String?,
        val smartcardId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductVariantsFragmentArgs {
            // Sets the class loader before reading, so the parcelled product can be rebuilt with
            // the app's classes.
            bundle.setClassLoader(ProductVariantsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("product")) throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            val assignableFrom = Parcelable::class.java.isAssignableFrom(ProductModel::class.java)
            val assignableFrom2 = Serializable::class.java.isAssignableFrom(ProductModel::class.java)
            // Throws only when the product type is neither Parcelable nor Serializable.
            if (!assignableFrom) if (!assignableFrom2) throw UnsupportedOperationException(ProductModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            val product = bundle["product"] as ProductModel? ?: throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
            // The key must exist, but its value may be null, and getString then yields null.
            if (!bundle.containsKey("couponCode")) throw IllegalArgumentException("Required argument \"couponCode\" is missing and does not have an android:defaultValue")
            val couponCode = bundle.getString("couponCode")
            if (!bundle.containsKey("smartcardId")) throw IllegalArgumentException("Required argument \"smartcardId\" is missing and does not have an android:defaultValue")
            val smartcardId = bundle.getString("smartcardId")
            return ProductVariantsFragmentArgs(product, couponCode, smartcardId)
        }
    }
}
