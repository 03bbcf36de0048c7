/*
 * Navigation arguments for the operator list screen, read from a Bundle that must contain both
 * keys.
 */
package app.agencies2

import android.os.Bundle
import androidx.navigation.NavArgs

data class OperatorListFragmentArgs(
    val couponCode: String?,
    val smartcardId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OperatorListFragmentArgs {
            bundle.classLoader = OperatorListFragmentArgs::class.java.classLoader
            val __couponCode: String?
            if (bundle.containsKey("couponCode")) {
                __couponCode = bundle.getString("couponCode")
            } else {
                throw IllegalArgumentException("Required argument \"couponCode\" is missing and does not have an android:defaultValue")
            }
            val __smartcardId: String?
            if (bundle.containsKey("smartcardId")) {
                __smartcardId = bundle.getString("smartcardId")
            } else {
                // Example: a bundle with couponCode set to null and no smartcardId passes the
                // first check, then throws here.
                throw IllegalArgumentException("Required argument \"smartcardId\" is missing and does not have an android:defaultValue")
            }
            return OperatorListFragmentArgs(__couponCode, __smartcardId)
        }
    }
}
