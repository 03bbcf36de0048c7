package coupon

/** The coupon screen's coordinator (app.coupon.CouponServices) under the name the purchase scope resolves it by. */
typealias CouponRepository = app.coupon.CouponServices
