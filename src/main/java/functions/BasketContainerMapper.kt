package functions

import checkout.BasketContainer
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import io.reactivex.rxjava3.functions.Function

/**
 * Puts a result into a captured value, by [kind]. Kind 21 (the gifting checkout): the basket the
 * backend quoted goes into the [container] form it was quoted for. Another kind throws.
 */
class BasketContainerMapper(val kind: Int, val container: Any?) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        21 -> (container as BasketContainer).copy(basket = value as BasketModel)
        else -> throw IllegalStateException("BasketContainerMapper kind $kind")
    }
}
