/*
 * Holds the arguments of the product list destination and rebuilds them from a Bundle. fromBundle
 * requires all three keys to be present but accepts null values under them. startDate and endDate
 * are never read from the bundle, so they stay null until assigned.
 */
package app.product.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductListFragmentArgs(
  val agencyId: String?,
  val couponCode: String?,
  val smartcardId: String?,
) : NavArgs {

  /** Optional: the start and end dates the products are listed for (null when the bundle has none). */
  var startDate: String? = null

  var endDate: String? = null

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
      // The loader is set before the first value is read, since Bundle uses it when unparcelling.
      bundle.classLoader = ProductListFragmentArgs::class.java.classLoader
      // Only the key's presence is checked, so a key mapped to null passes and gives a null
      // agencyId.
      if (!bundle.containsKey("agencyId")) {
        throw IllegalArgumentException("Required argument \"agencyId\" is missing and does not have an android:defaultValue")
      } else {
        val agencyId: String? = bundle.getString("agencyId")
        if (!bundle.containsKey("couponCode")) {
          throw IllegalArgumentException("Required argument \"couponCode\" is missing and does not have an android:defaultValue")
        } else {
          val couponCode: String? = bundle.getString("couponCode")
          if (!bundle.containsKey("smartcardId")) {
            throw IllegalArgumentException("Required argument \"smartcardId\" is missing and does not have an android:defaultValue")
          } else {
            val smartcardId: String? = bundle.getString("smartcardId")
            return ProductListFragmentArgs(agencyId, couponCode, smartcardId)
          }
        }
      }
    }
  }
}
