/*
 * Groups static wrappers, each making one call to a recent Android platform API, such as
 * per-activity transition overrides and cursor line bounds; noOp and idle have empty bodies.
 */
package app.serialization;

import android.adservices.measurement.DeletionRequest;
import android.app.Activity;
import android.view.inputmethod.CursorAnchorInfo;

import co.zenbevo.android.lib.payment.stripe.card.StripeCardAddActivity;

public abstract class TransitionUtils {
    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void overrideCloseTransition(Activity activity, int enterAnim, int exitAnim) {
        // Override type 1 is the platform's close-transition type, so these animations run when
        // the activity closes; fadeOnOpen uses 0, the open type.
        activity.overrideActivityTransition(1, enterAnim, exitAnim);
    }

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void fadeOnOpen(StripeCardAddActivity stripeCardAddActivity) {
        stripeCardAddActivity.overrideActivityTransition(0, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void noOp() {
    }

    /**
     * Same fade pair as fadeOnOpen, applied to the close transition instead.
     */
    public static void fadeOnClose(StripeCardAddActivity stripeCardAddActivity) {
        stripeCardAddActivity.overrideActivityTransition(1, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void idle() {
    }
}
