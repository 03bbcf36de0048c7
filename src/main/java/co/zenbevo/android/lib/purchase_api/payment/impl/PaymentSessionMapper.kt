/*
 * Maps a payment provider to the result of starting a session for one payment definition. The
 * provider gets the definition id and the optional intent. Once it yields a session string, the
 * repo's config runs a token-bearing request built by ProviderMethodMapper, and the response is
 * decoded with SESSION_DECODER.
 */
package co.zenbevo.android.lib.purchase_api.payment.impl

import android.content.Intent
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import io.reactivex.rxjava3.functions.Function
import paymentmethods.PaymentProvider
import app.work.MappingFunction
import app.work.PaymentMethodRepo
import app.work.ProviderMethodMapper

class PaymentSessionMapper(
    val paymentDefinition: PaymentDefinitionModel,
    val intent: Intent?,
    val paymentManager: PaymentMethodRepo,
) : Function<PaymentProvider, Any> {
    /**
     * The result is whatever startSession returns, typed as Any, so the provider decides its
     * shape.
     */
    override fun apply(it: PaymentProvider): Any {
        // The callback runs once the provider has a session string. The cast throws
        // ClassCastException if config is not an ZenbeVoUserManager.
        return it.startSession(paymentDefinition.paymentDefinitionId, intent) { session: String ->
            (paymentManager.config as ZenbeVoUserManager).performWithToken(
                ProviderMethodMapper(paymentManager, session, 1)
            ).map(MappingFunction.SESSION_DECODER)
        }
    }
}
