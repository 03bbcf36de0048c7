package gifting

/** The purchase flow's activity as a screen that locks back navigation sees it (coupon.CouponHost). */
typealias PurchaseHost = coupon.CouponHost
