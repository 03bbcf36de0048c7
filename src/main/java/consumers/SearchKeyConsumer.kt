package consumers

import app.resource.Success
import co.zenbevo.android.lib.products_api.impl.ZenbeVoProductsManager
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 7: a products fetch for [searchKey] succeeded; the fetched list is published on
 * [manager]'s productsSubject.
 */
class SearchKeyConsumer(private val manager: ZenbeVoProductsManager, private val kind: Int, private val searchKey: String?) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            7 -> manager.productsSubject.onNext(Success(value))
            else -> throw IllegalStateException("SearchKeyConsumer kind $kind")
        }
    }
}
