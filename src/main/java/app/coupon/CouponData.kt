package app.coupon

/**
 * code may be null. Equality covers both the code and the signed-in flag.
 */
public data class CouponData(val code: String?, val signedIn: Boolean) {
    companion object {
        /** [coupon] with its code replaced by [code] (null clears it); the signed-in flag stays. */
        @JvmStatic
        fun withCode(coupon: CouponData, code: String?): CouponData = coupon.copy(code = code)
    }
}
