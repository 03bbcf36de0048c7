package flow

import app.work.PaymentMethodRepo
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionListModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodListModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A step of the payment vault's loads, by kind. Kind 9: the payment definitions the user can add,
 * those that a payment handler of [owner] can set up (adding one without a handler fails).
 * Kind 12 (the gifting checkout's default method): the user's saved methods that a payment handler
 * of [owner] pays with. Another kind throws.
 */
class RepoFunction(private val kind: Int, private val owner: Any?) : Function<Any, SingleSource<Any>> {
    override fun apply(value: Any): SingleSource<Any> = when (kind) {
        9 -> {
            val definitions = value as PaymentDefinitionListModel
            val repo = owner as PaymentMethodRepo
            Single.just(definitions.copy(items = definitions.items.filter { repo.findHandler(it) != null }))
        }
        12 -> {
            val methods = value as PaymentMethodListModel
            val repo = owner as PaymentMethodRepo
            Single.just(PaymentMethodListModel(methods.items.filter { repo.handlers.find(it) != null }, methods.links))
        }
        else -> throw IllegalStateException("RepoFunction kind $kind")
    }
}
