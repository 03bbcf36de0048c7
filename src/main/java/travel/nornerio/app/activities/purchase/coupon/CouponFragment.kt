package travel.nornerio.app.activities.purchase.coupon

/** CouponFragment under the name its importers use. */
typealias CouponFragment = travel.ticketless.app.activities.purchase.coupon.CouponFragment
