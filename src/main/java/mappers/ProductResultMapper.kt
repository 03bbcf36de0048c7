package mappers

import co.zenbevo.android.lib.models_common.products.ProductListModel
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.products_api.impl.ZenbeVoProductsManager
import io.reactivex.rxjava3.functions.Function
import welvelio.WelveLioSerializer

/**
 * Kind 6: caches the product list fetched for [searchKey] in the device store
 * ("product_list_model:<searchKey>", which observeProducts follows) and passes it on.
 */
class ProductResultMapper(private val searchKey: String?, private val kind: Int, private val manager: ZenbeVoProductsManager) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        6 -> {
            manager.storeManager.getStore(StoreManager.StoreType.GLOBAL)
                .put("product_list_model:$searchKey", value as ProductListModel, WelveLioSerializer)
            value
        }
        else -> throw IllegalStateException("ProductResultMapper kind $kind")
    }
}
