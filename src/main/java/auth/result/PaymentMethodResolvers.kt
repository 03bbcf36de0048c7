package auth.result

import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel

/**
 * The payment methods the app offers ([PaymentMethod], as Koin serves them), looked up for a saved
 * payment method by its provider: [resolve] gives the one whose provider key matches, or null when
 * the app has none for that provider.
 */
class PaymentMethodResolvers(private val methods: List<PaymentMethod>) {
    fun resolve(method: PaymentMethodModel): PaymentMethod? =
        methods.firstOrNull { it.getProviderKey() == method.provider }
}
