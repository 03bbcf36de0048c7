package mapping

import android.content.Intent
import checkout.ActivationComplete
import checkout.CheckoutFunctions
import checkout.GiftingCheckoutViewModel
import checkout.PaymentSuccess
import combine.CheckoutInputs
import co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A purchase step that carries the payment provider's [intent], by [kind]. Kind 7 (the gifting
 * checkout, [owner] its view model): checks the form's basket out with the chosen payment method,
 * the giftee, the start date and the smartcard; a screen the provider still has to show comes back as
 * a FurtherAction, a finished purchase as ActivationComplete. [resumed] is the caller's flag (false
 * from handleIntent); kind 7 does not read it. Another kind throws.
 */
class IntentMapper(val kind: Int, val owner: Any?, val intent: Intent?, val resumed: Boolean) : Function<Any, SingleSource<Any>> {
    override fun apply(value: Any): SingleSource<Any> = when (kind) {
        7 -> {
            val inputs = value as CheckoutInputs
            val basket = inputs.form.basket ?: throw IllegalStateException("Basket is null")
            val manager = (owner as GiftingCheckoutViewModel).basketRepository as ZenbeVoPurchaseManager
            val paymentMethod = (inputs.payment as? PaymentSuccess)?.paymentMethod
            // The purchase runs: the purchase bar shows its progress (Progress) until the outcome comes.
            (owner as GiftingCheckoutViewModel).productLiveData.postValue(checkout.Progress(basket.paymentProviderRequired))
            // A nonzero basket without a payment method throws here, which fails the Single.
            manager.checkout(basket, paymentMethod, inputs.gifting.recipient, inputs.startDate, inputs.smartcard?.travelTokenId, null, intent)
                .map(CheckoutFunctions.INTENT_RECEIVED)
                .defaultIfEmpty(ActivationComplete(inputs.gifting.recipient, inputs.form.variant.activationType))
        }
        else -> throw IllegalStateException("IntentMapper kind $kind")
    }
}
