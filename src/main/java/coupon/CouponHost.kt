package coupon

/**
 * The screen that hosts the coupon page (the purchase activity): while a coupon is being redeemed
 * the page turns its host's back navigation off.
 */
interface CouponHost {
    fun setBackNavigationEnabled(enabled: Boolean)
}
