package app.coupon

import android.view.View
import android.widget.TextView
import travel.ticketless.app.databinding.FragmentCouponBinding

// The coupon screen's views under the names its handlers (CouponFragmentCallback) use.

/** The coupon code field. */
internal val FragmentCouponBinding.couponInput: TextView get() = editTextCoupon

/** The field that shows the coupon's error: the code field itself. */
internal val FragmentCouponBinding.couponInputLayout: TextView get() = editTextCoupon

/** The button that applies the coupon. */
internal val FragmentCouponBinding.applyCouponButton: View get() = buttonRedeem

/** The coupon screen's view model, in the call form its handlers read it (as the value of the fragment's lazy view model). */
internal val checkout.GiftingCheckoutViewModel.value: checkout.GiftingCheckoutViewModel get() = this
