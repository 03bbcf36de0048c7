/*
 * Navigation action to the product variants destination. It packs the product with the coupon and
 * smartcard ids into a new Bundle each time arguments is read.
 */
package app.product.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.zenbevo.android.lib.models_common.products.ProductModel
import java.io.Serializable
import travel.nornerio.app.R

internal data class ShowProductVariants(
  val product: ProductModel,
  val couponCode: String?,
  val smartcardId: String?,
) : NavDirections {

  override val actionId: Int = R.id.show_product_variants

  override val arguments: Bundle
    get() {
      return Bundle().apply {
        when {
          // The checks run on the declared class with Parcelable first, so a type implementing
          // both is parcelled. A type implementing neither throws whenever arguments is read.
          Parcelable::class.java.isAssignableFrom(ProductModel::class.java) ->
            putParcelable("product", product as Parcelable)
          Serializable::class.java.isAssignableFrom(ProductModel::class.java) ->
            putSerializable("product", product as Serializable)
          else -> throw UnsupportedOperationException("${ProductModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        putString("couponCode", couponCode)
        putString("smartcardId", smartcardId)
      }
    }
}
