package callables

import android.app.Activity
import android.content.Intent
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentProviderError
import extensions.clientSecret
import java.util.concurrent.Callable

/**
 * Reads the result [intent] a payment screen returned with, chosen by [kind]:
 * - 10: Stripe's Google Pay screen (StripeGooglePayPaymentActivity): the client secret of the
 *   payment it completed (STRIPE_OUTCOME 1), or the error it failed with (STRIPE_PAYMENT_ERROR).
 * [owner] is the payment handler that started the screen.
 */
class IntentCallable(val intent: Intent, val kind: Int, val owner: Any) : Callable<Any> {
    override fun call(): Any = when (kind) {
        10 -> {
            val error = intent.getSerializableExtra("STRIPE_PAYMENT_ERROR") as Throwable?
            when {
                error != null -> throw error
                intent.getIntExtra("STRIPE_OUTCOME", Activity.RESULT_CANCELED) == 1 ->
                    intent.clientSecret ?: throw PaymentProviderError.InternalError.INSTANCE
                else -> throw PaymentProviderError.InternalError.INSTANCE
            }
        }
        else -> throw IllegalStateException("IntentCallable kind $kind is not used by the app")
    }
}
