/*
 * Fills the "reason" field of an analytics event from a failure, as a function applied to the
 * event builder. Kind 1 maps the error to a fixed label; every other kind uses the coupon error
 * code.
 */
package checkout

import analytics.AnalyticsEventBuilder
import app.util2.CouponErrorMapper
import app.util3.isCouponAlreadyRedeemed
import app.util3.isCouponExpired
import app.util3.isCouponNotFound
import co.zenbevo.android.lib.networking.error.NetworkErrorChecks
import co.zenbevo.android.lib.networking.error.NetworkErrorException

class FailureReasonLogger(val error: Throwable?, val kind: Int) :
    Function1<AnalyticsEventBuilder, Unit> {

    override fun invoke(builder: AnalyticsEventBuilder) {
        when (kind) {
            0 -> {
                // A null error returns early and leaves the builder without a reason.
                val error = error ?: return
                builder.put("reason", CouponErrorMapper.toCouponErrorCode(error))
            }
            1 -> {
                builder.put(
                    "reason",
                    when {
                        // The first match wins, and a null error falls through to "general". For
                        // example, a Connection exception gives "network" even if it also carries
                        // a code. Account codes are tested before the coupon checks.
                        error is NetworkErrorException.Connection -> "network"
                        error != null && NetworkErrorChecks.hasErrorCode("AccountSuspended", error) -> "account_suspended"
                        error != null && NetworkErrorChecks.hasErrorCode("AccountDeleted", error) -> "account_deleted"
                        error != null && NetworkErrorChecks.hasErrorCode("InsufficientFunds", error) -> "insufficient_funds"
                        error != null && error.isCouponAlreadyRedeemed() -> "coupon_already_redeemed"
                        error != null && error.isCouponExpired() -> "coupon_expired"
                        error != null && error.isCouponNotFound() -> "coupon_not_found"
                        else -> "general"
                    }
                )
            }
            else -> {
                // Same as kind 0: a null error adds no reason.
                val error = error ?: return
                builder.put("reason", CouponErrorMapper.toCouponErrorCode(error))
            }
        }
    }
}
