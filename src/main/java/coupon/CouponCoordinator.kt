package coupon

/** The coupon screen's coordinator (app.coupon.CouponServices) under the name the coupon fragment uses. */
typealias CouponCoordinator = app.coupon.CouponServices
