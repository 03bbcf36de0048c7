package mappers

import co.zenbevo.android.lib.products_api.impl.ZenbeVoProductsManager
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 6: the product list fetched for [searchKey], passed on as it came (the fetch's kind 7,
 * PurchaseCallback, stores it under its key).
 */
class ProductResultMapper(private val searchKey: String?, private val kind: Int, private val manager: ZenbeVoProductsManager) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        6 -> value
        else -> throw IllegalStateException("ProductResultMapper kind $kind")
    }
}
