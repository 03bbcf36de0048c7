/*
 * Turns a purchase failure into an ErrorModel for display, or into null when no message should be
 * shown. The when checks run top to bottom and the first match wins, so an error carrying several
 * recognised codes gets the earliest one's message. Every model has no title or button and uses
 * the error icon, except in the timeout case. A null error gets the generic "other" message, and
 * anything unmatched falls back to the payment-failed message.
 */
package checkout

import app.error.ErrorModel
import app.util2.BaseErrorMapper
import app.util3.isCouponAlreadyRedeemed
import app.util3.isCouponExpired
import app.util3.isCouponNotFound
import co.zenbevo.android.lib.networking.error.NetworkErrorChecks
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import travel.nornerio.app.R

class PurchaseErrorMapper : BaseErrorMapper(), MappedErrorMessageSource {
    /**
     * Null is handled first, so every later check runs only for a non-null e.
     */
    override fun mapError(e: Throwable?): ErrorModel? {
        return when {
            (e == null) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_other,
                buttonRes = null,
            )
            // hasErrorCode is consulted once per code in turn, so an error with no matching code
            // is checked against every listed code before reaching the fallbacks.
            NetworkErrorChecks.hasErrorCode(
                "PaymentDeclined",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_declined,
                buttonRes = null,
            )
            // A timeout is shown as a purchase still in progress, with the time-passed icon
            // instead of the error icon.
            NetworkErrorChecks.hasErrorCode(
                "PurchaseTimeout",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_time_passed,
                titleRes = null,
                bodyRes = R.string.payment_definition_purchase_in_progress_message,
                buttonRes = null,
            )
            // The coupon checks come before the remaining code checks, so a coupon condition wins
            // over, for example, InsufficientFunds on the same error.
            e.isCouponNotFound() -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_coupon_not_found,
                buttonRes = null,
            )
            e.isCouponExpired() -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_coupon_expired,
                buttonRes = null,
            )
            e.isCouponAlreadyRedeemed() -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_coupon_already_redeemed,
                buttonRes = null,
            )
            NetworkErrorChecks.hasErrorCode(
                "CouponRedemptionLimitExceeded",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_coupon_redemption_limit_exceeded,
                buttonRes = null,
            )
            NetworkErrorChecks.hasErrorCode(
                "CouponNotValidForBasket",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_coupon_not_valid_for_basket,
                buttonRes = null,
            )
            NetworkErrorChecks.hasErrorCode(
                "CouponNotStarted",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_coupon_not_started,
                buttonRes = null,
            )
            NetworkErrorChecks.hasErrorCode(
                "IneligibleProduct",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_ineligible_product,
                buttonRes = null,
            )
            // InsufficientFunds, AccountDeleted and AccountSuspended come after the coupon and
            // product codes here. That is the reverse of FailureReasonLogger's order, which checks
            // account codes before coupon ones.
            NetworkErrorChecks.hasErrorCode(
                "InsufficientFunds",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_insufficient_funds,
                buttonRes = null,
            )
            NetworkErrorChecks.hasErrorCode(
                "AccountDeleted",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_account_deleted,
                buttonRes = null,
            )
            NetworkErrorChecks.hasErrorCode(
                "AccountSuspended",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_account_suspended,
                buttonRes = null,
            )
            NetworkErrorChecks.hasErrorCode(
                "PaymentFailed",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_payment_failed,
                buttonRes = null,
            )
            NetworkErrorChecks.hasErrorCode(
                "PurchaseFailed",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_purchase_failed,
                buttonRes = null,
            )
            NetworkErrorChecks.hasErrorCode(
                "ProductNotFound",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_product_not_found,
                buttonRes = null,
            )
            NetworkErrorChecks.hasErrorCode(
                "ActivationFailed",
                e
            ) -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_activation_failed,
                buttonRes = null,
            )
            // Unlike the checks above, this one matches only a Response whose errorCode equals
            // "C_SmartcardExpired" exactly; other exception types never reach this message.
            e is NetworkErrorException.Response && e.response?.errorCode == "C_" + "SmartcardExpired" -> {
                ErrorModel(
                    iconRes = R.drawable.ic_error,
                    titleRes = null,
                    bodyRes = R.string.purchase_error_message_smartcard_expired,
                    buttonRes = null,
                )
            }
            // Connection problems and client errors produce no message here
            e is NetworkErrorException.Connection -> null
            // Any 4xx Response whose code matched nothing above yields null. For example, a 404
            // with an unknown code shows nothing. A 500 with an unknown code goes on to the silent
            // check and, if it is not silent, gets the payment-failed message.
            e !is NetworkErrorException.Connection && e is NetworkErrorException.Response && e.responseCode in 400..499 -> null
            // Errors that NetworkErrorChecks marks silent produce no message, even with a 5xx
            // code.
            NetworkErrorChecks.isSilent(e) -> null
            else -> ErrorModel(
                iconRes = R.drawable.ic_error,
                titleRes = null,
                bodyRes = R.string.purchase_error_message_payment_failed,
                buttonRes = null,
            )
        }
    }
}
