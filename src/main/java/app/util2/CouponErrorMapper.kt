package app.util2

import app.coupons.isCouponAlreadyRedeemed
import app.coupons.isCouponExpired
import app.coupons.isCouponNotFound
import co.zenbevo.android.lib.networking.error.hasErrorCode

object CouponErrorMapper {
    @JvmStatic
    fun toCouponErrorCode(throwable: Throwable): String = when {
        isCouponNotFound(throwable) -> "not_found"
        hasErrorCode("CouponNotStarted", throwable) -> "not_started"
        isCouponAlreadyRedeemed(throwable) -> "already_redeemed"
        hasErrorCode("IneligibleProduct", throwable) -> "product_ineligible"
        hasErrorCode("CouponRedemptionLimitExceeded", throwable) -> "redemption_limit_exceeded"
        hasErrorCode("CouponNotValidForBasket", throwable) -> "not_valid_for_basket"
        isCouponExpired(throwable) -> "expired"
        else -> "network"
    }
}
