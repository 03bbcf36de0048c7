package mapping

import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodListModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import io.reactivex.rxjava3.functions.Function
import payment.PairComparator

/**
 * Builds a list model from loaded (index, item) pairs. Kind 10 (TaskHandler kind 12): the saved
 * payment methods that have a payment definition, in the order of [source] (the loaded
 * PaymentMethodListModel), with its links. Another kind throws.
 */
class ModelMapper(@JvmField val kind: Int, @JvmField val source: Any?) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        10 -> PaymentMethodListModel(
            (value as List<*>).map { it as Pair<*, *> }.sortedWith(PairComparator(0)).map { it.second as PaymentMethodModel },
            (source as PaymentMethodListModel).links
        )
        else -> throw IllegalStateException("ModelMapper kind $kind")
    }
}
