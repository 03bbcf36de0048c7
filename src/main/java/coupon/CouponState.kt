package coupon

/** The checkout's coupon (app.coupon.CouponData) under the name the basket consumer uses. */
typealias CouponState = app.coupon.CouponData
