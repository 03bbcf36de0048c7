package callbacks

import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodListModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A step of the payment vault's loads, by kind. Kind 12: the user's saved payment methods, all of
 * them (a method that no handler pays with is still listed, without an icon). Another kind throws.
 */
class RepoMapper(private val kind: Int, private val owner: Any?) : Function<Any, SingleSource<Any>> {
    override fun apply(value: Any): SingleSource<Any> = when (kind) {
        12 -> Single.just(value as PaymentMethodListModel)
        else -> throw IllegalStateException("RepoMapper kind $kind")
    }
}
