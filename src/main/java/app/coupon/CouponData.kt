package app.coupon

/**
 * code may be null. Equality covers both the code and the signed-in flag.
 */
public data class CouponData(val code: String?, val signedIn: Boolean)
