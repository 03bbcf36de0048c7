package coupons

/** The coupon code the user entered for the basket (null: none). */
class CouponSelection(val code: String?)
