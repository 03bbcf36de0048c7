package checkout

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions

/** Where the checkout screen goes next (its view model's navigationLiveData). */
sealed class CheckoutNavigation {
    /** The privacy policy page, as a ready-built intent. */
    class PrivacyPolicy(val intent: Intent) : CheckoutNavigation()

    /** The terms and conditions page, as a ready-built intent. */
    class TermsAndConditions(val intent: Intent) : CheckoutNavigation()

    /** The purchase confirmation screen, with its arguments and navigation options. */
    class Confirmation(val args: Args, val options: NavOptions?) : CheckoutNavigation()

    /** The coupon screen (the coupon row's add button). */
    object AddCoupon : CheckoutNavigation()

    /** The coupon row's remove button: the removal is asked first (dialog:coupon_remove_confirm). */
    object RemoveCoupon : CheckoutNavigation()

    /** The gifting screen (the gift row's button), which pops back to the checkout. */
    object Gifting : CheckoutNavigation()

    /** The confirmation screen's arguments. */
    class Args(private val values: Bundle) {
        fun toBundle(): Bundle = Bundle(values)
    }
}
