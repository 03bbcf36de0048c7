package app.tickets3

import app.resource.Failure
import app.resource.LoadingState
import co.zenbevo.android.lib.products_api.impl.ZenbeVoProductsManager
import io.reactivex.rxjava3.functions.Consumer

/**
 * Publishes the products fetch state on [manager]'s productsSubject: kind 0 when a fetch starts
 * (loading), kind 1 when it fails (the error).
 */
class ProductsStateCallback(private val manager: ZenbeVoProductsManager, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> manager.productsSubject.onNext(LoadingState(null))
            1 -> manager.productsSubject.onNext(Failure(null, value as Throwable))
            else -> throw IllegalStateException("ProductsStateCallback kind $kind")
        }
    }
}
