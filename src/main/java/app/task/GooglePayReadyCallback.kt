/*
 * Reacts to Google Pay readiness for the Stripe payment activity. When Google Pay is ready and the
 * activity's intent holds a client secret, it presents that payment intent; otherwise it finishes
 * the activity with an error extra.
 */
package app.task

import android.app.Activity
import android.content.Intent
import co.zenbevo.android.lib.payment.stripe.googlepay.StripeGooglePayPaymentActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import common.readClientSecret

/** Google Pay ready callback.
 *
 * @property activity Target activity.
 */
internal class GooglePayReadyCallback(
    private val activity: StripeGooglePayPaymentActivity,
) : GooglePayLauncher.ReadyCallback {

    override fun onReady(isReady: Boolean) {
        if (isReady) {
            // also returns the non-null secret, so the run block fires only when no secret was
            // read; both error paths still report RESULT_OK, so callers must inspect
            // STRIPE_PAYMENT_ERROR.
            readClientSecret(activity.intent)?.also(activity.paymentLauncher::presentForPaymentIntent) ?: run {
                Intent().apply {
                    putExtra(
                        "STRIPE_PAYMENT_ERROR",
                        NullPointerException("No Stripe client secret provided."),
                    )
                }.also { intent -> activity.setResult(Activity.RESULT_OK, intent) }.let { activity.finish() }
            }
        } else {
            Intent().apply {
                putExtra(
                    "STRIPE_PAYMENT_ERROR",
                    IllegalStateException("Google Pay not supported on this device."),
                )
            }.also { intent -> activity.setResult(Activity.RESULT_OK, intent) }.let { activity.finish() }
        }
    }

}
