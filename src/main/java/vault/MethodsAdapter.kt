package vault

import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The payment methods list as the vault's methods screen receives it (PaymentMethodsAdapter): the
 * rows' delete taps and selections, and the list it shows.
 */
interface MethodsAdapter {
    val removeRequests: PublishSubject<PaymentMethodModel>
    val selectRequests: PublishSubject<PaymentMethodModel>

    fun submitList(list: List<PaymentMethodModel>?)
}
