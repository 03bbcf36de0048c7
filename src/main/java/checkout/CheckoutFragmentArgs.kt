/*
 * Carries the checkout screen's four navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws IllegalArgumentException when a key is absent.
 * product and variantId must also be non-null, while couponCode and smartcardId must be present
 * but may hold null. equals, hashCode and toString cover all four properties, so two argument sets
 * compare by value.
 */
package checkout

import android.os.Bundle
import android.os.Parcelable
import co.zenbevo.android.lib.models_common.products.ProductModel
import java.io.Serializable
import androidx.navigation.NavArgs

class CheckoutFragmentArgs(val product: ProductModel, val variantId: String, val couponCode: String?, val smartcardId: String?) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes rather than using an is check means an instance of a subclass never
        // equals an instance of this class.
        if (other == null || this::class != other::class) return false

        other as CheckoutFragmentArgs

        if (product != other.product) return false
        if (variantId != other.variantId) return false
        if (couponCode != other.couponCode) return false
        if (smartcardId != other.smartcardId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + variantId.hashCode()
        // A null optional field contributes 0, and the repeated multiplication by 31 makes the
        // hash depend on field order.
        result = 31 * result + (couponCode?.hashCode() ?: 0)
        result = 31 * result + (smartcardId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckoutFragmentArgs(product=$product, variantId=$variantId, couponCode=$couponCode, smartcardId=$smartcardId)"
    }

    companion object {

        @JvmStatic
        public fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
            // The class loader is set before any read so that custom Parcelable values such as
            // ProductModel can be resolved when the Bundle unparcels.
            bundle.classLoader = CheckoutFragmentArgs::class.java.classLoader
            val __product : ProductModel?
            if (bundle.containsKey("product")) {
                // The check tests the declared type, not the stored value, so a ProductModel type
                // that is neither Parcelable nor Serializable throws even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(ProductModel::class.java) || Serializable::class.java.isAssignableFrom(ProductModel::class.java)) {
                    __product = bundle.get("product") as ProductModel?
                } else {
                    throw UnsupportedOperationException(ProductModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A product key that is present but holds null is rejected just like a missing
                // key.
                if (__product == null) {
                    throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val __variantId : String?
            if (bundle.containsKey("variantId")) {
                __variantId = bundle.getString("variantId")
                if (__variantId == null) {
                    throw IllegalArgumentException("Argument \"variantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"variantId\" is missing and does not have an android:defaultValue")
            }
            // The key itself is required, yet a null value is accepted; callers must still put the
            // key, for example putString("couponCode", null).
            val __couponCode : String?
            if (bundle.containsKey("couponCode")) {
                __couponCode = bundle.getString("couponCode")
            } else {
                throw IllegalArgumentException("Required argument \"couponCode\" is missing and does not have an android:defaultValue")
            }
            // Follows the same rule as couponCode: the key must exist, but its value may be null.
            val __smartcardId : String?
            if (bundle.containsKey("smartcardId")) {
                __smartcardId = bundle.getString("smartcardId")
            } else {
                throw IllegalArgumentException("Required argument \"smartcardId\" is missing and does not have an android:defaultValue")
            }
            return CheckoutFragmentArgs(__product, __variantId, __couponCode, __smartcardId)
        }
    }
}
