package mapping

import app.work.PaymentMethodRepo
import auth.result.Configured
import auth.result.FurtherAction
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodCreateRequestModel
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

/**
 * The end of a payment-method set-up, by kind. Kind 3, for [definition] through [owner]: a
 * provider screen still to show (FurtherAction) is emitted as its Intent; a method the provider
 * configured is created on the payments backend for the signed-in account and the Maybe completes
 * empty. Another kind throws.
 */
class ResultMapper(
    private val owner: Any?,
    private val kind: Int,
    private val definition: PaymentDefinitionModel
) : Function<Any, MaybeSource<Any>> {

    override fun apply(value: Any): MaybeSource<Any> = when (kind) {
        3 -> when (value) {
            is FurtherAction -> Maybe.just(value.intent)
            is Configured -> {
                val repo = owner as PaymentMethodRepo
                val request = PaymentMethodCreateRequestModel(
                    paymentDefinitionId = definition.paymentDefinitionId,
                    name = value.name,
                    descriptor = value.descriptor,
                    providerSourceId = value.providerId
                )
                repo.accountManager
                    .performWithUser { token -> repo.service.createPaymentMethod(token.token.value, token.user.id, request) }
                    .toMaybe()
            }
            else -> Maybe.error(IllegalStateException("Unexpected payment set-up result $value"))
        }
        else -> throw IllegalStateException("ResultMapper kind $kind")
    }
}
