/*
 * Turns a Google Pay launcher result into the Stripe payment activity's result and finishes the
 * activity in each branch.
 */
package app.task

import android.app.Activity
import android.content.Intent
import co.zenbevo.android.lib.payment.stripe.googlepay.StripeGooglePayPaymentActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import common.readClientSecret

/** Google Pay result callback.
 *
 * @property activity Target activity.
 */
internal class GooglePayResultCallback(
    private val activity: StripeGooglePayPaymentActivity,
) : GooglePayLauncher.ResultCallback {

    override fun onResult(result: GooglePayLauncher.Result) {
        when (result) {
            is GooglePayLauncher.Result.Completed -> {
                // Completion echoes the client secret read from the launching intent, which can be
                // null if none was supplied, along with outcome 1.
                Intent().apply {
                    putExtra("STRIPE_CLIENT_SECRET", readClientSecret(activity.intent))
                    putExtra("STRIPE_OUTCOME", 1)
                }.also { intent -> activity.setResult(Activity.RESULT_OK, intent) }.let { activity.finish() }
            }
            is GooglePayLauncher.Result.Failed -> {
                // Failure also reports RESULT_OK, so only the error extra tells it apart from
                // completion.
                Intent().apply {
                    putExtra("STRIPE_PAYMENT_ERROR", result.error)
                }.also { intent -> activity.setResult(Activity.RESULT_OK, intent) }.let { activity.finish() }
            }
            is GooglePayLauncher.Result.Canceled -> {
                // Cancellation sets RESULT_CANCELED without any data intent.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }

}
