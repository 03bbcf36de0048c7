/*
 * Turns a failed coupon request's throwable into a short string code by testing it against coupon
 * error checks in a fixed order, and returns "network" when none of them match.
 */
package app.util2

import app.util3.isCouponAlreadyRedeemed
import app.util3.isCouponExpired
import app.util3.isCouponNotFound
import co.zenbevo.android.lib.networking.error.hasErrorCode

object CouponErrorMapper {
    @JvmStatic
    fun toCouponErrorCode(throwable: Throwable): String = when {
        // Checks run top to bottom, so a throwable that satisfies several of them gets the first
        // code listed.
        throwable.isCouponNotFound() -> "not_found"
        throwable.hasErrorCode("CouponNotStarted") -> "not_started"
        throwable.isCouponAlreadyRedeemed() -> "already_redeemed"
        throwable.hasErrorCode("IneligibleProduct") -> "product_ineligible"
        throwable.hasErrorCode("CouponRedemptionLimitExceeded") -> "redemption_limit_exceeded"
        throwable.hasErrorCode("CouponNotValidForBasket") -> "not_valid_for_basket"
        throwable.isCouponExpired() -> "expired"
        else -> "network"
    }
}
