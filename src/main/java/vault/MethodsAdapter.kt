package vault

import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The payment vault's list of saved methods as its screen takes it (PaymentMethodsAdapter is the
 * one): the rows' remove and select taps, and the list it shows.
 */
interface MethodsAdapter {
    val removeRequests: PublishSubject<PaymentMethodModel>
    val selectRequests: PublishSubject<PaymentMethodModel>

    fun submitList(list: List<PaymentMethodModel>?)
}
