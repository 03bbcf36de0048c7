package app.mapping

import app.payment.stripe.StripePaymentMethod
import co.zenbevo.android.lib.payment.stripe.model.StripeSession
import io.reactivex.rxjava3.functions.Function

/**
 * Payment session mappings chosen by [kind], on the handler [owner] that opened the session:
 * - 24: a Stripe payment session, as the payments backend sends it (its JSON), as the StripeSession.
 */
class MappingFunction(val kind: Int, val owner: Any) : Function<Any, Any> {
    override fun apply(session: Any): Any = when (kind) {
        24 -> (owner as StripePaymentMethod).transformer.decodeFromString(StripeSession.serializer(), session as String)
        else -> throw IllegalStateException("MappingFunction kind $kind is not used by the app")
    }
}
