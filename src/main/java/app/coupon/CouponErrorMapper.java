/*
 * Turns a coupon failure into an ErrorModel whose message matches the cause. It returns null when
 * the throwable is null or matches none of the checks. The checks run in order and the first match
 * wins. The first three ask CouponKt helpers, and the other four match error codes by name through
 * NetworkErrors.isError.
 */
package app.coupon;

import app.error.ErrorModel;

import app.util2.BaseViewModel;

import app.util3.CouponKt;

import co.zenbevo.android.lib.networking.error.NetworkErrors;

import travel.nornerio.app.R;

public final class CouponErrorMapper extends BaseViewModel implements ErrorMapper
{
    public ErrorModel map(Throwable throwable) {

        if ((throwable != null) && CouponKt.isCouponNotFound(throwable)) {
            // Every branch passes the same warning drawable and the same two nulls. Only the
            // message string resource differs, so a new case copies this shape.
            return new ErrorModel(R.drawable.entity_lg_warning, null, R.string.error_entity_coupon_not_found_msg, null);
        }
        if ((throwable != null) && CouponKt.isCouponExpired(throwable)) {
            return new ErrorModel(R.drawable.entity_lg_warning, null, R.string.error_entity_coupon_expired_msg, null);
        }
        if ((throwable != null) && CouponKt.isCouponAlreadyRedeemed(throwable)) {
            return new ErrorModel(R.drawable.entity_lg_warning, null, R.string.error_entity_coupon_already_redeemed_msg, null);
        }
        if ((throwable != null) && NetworkErrors.isError("IneligibleProduct", throwable)) {
            return new ErrorModel(R.drawable.entity_lg_warning, null, R.string.error_entity_coupon_ineligible_product_msg, null);
        }
        if ((throwable != null) && NetworkErrors.isError("CouponNotStarted", throwable)) {
            return new ErrorModel(R.drawable.entity_lg_warning, null, R.string.error_entity_coupon_not_started_msg, null);
        }
        if ((throwable != null) && NetworkErrors.isError("CouponNotValidForBasket", throwable)) {
            return new ErrorModel(R.drawable.entity_lg_warning, null, R.string.error_entity_coupon_not_valid_basket_msg, null);
        }
        if ((throwable != null) && NetworkErrors.isError("CouponRedemptionLimitExceeded", throwable)) {
            return new ErrorModel(R.drawable.entity_lg_warning, null, R.string.error_entity_coupon_redemption_limit_exceeded_msg, null);
        }
        // This null covers both a null throwable and any unmatched error, so callers must handle a
        // null model.
        return null;
    }
}
