package mappers

import app.task.GooglePayPaymentMethod
import co.zenbevo.android.lib.payment.stripe.model.StripeSession
import io.reactivex.rxjava3.functions.Function

/**
 * Payment session mappings chosen by [kind], on the handler [owner] that opened the session:
 * - 8: a Stripe payment session for Google Pay, as the payments backend sends it (its JSON), as the
 *   StripeSession.
 */
class ResultMapper(val kind: Int, val owner: Any) : Function<Any, Any> {
    override fun apply(session: Any): Any = when (kind) {
        8 -> (owner as GooglePayPaymentMethod).json.decodeFromString(StripeSession.serializer(), session as String)
        else -> throw IllegalStateException("ResultMapper kind $kind is not used by the app")
    }
}
