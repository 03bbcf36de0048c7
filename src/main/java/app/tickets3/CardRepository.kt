package app.tickets3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The ticket products on sale (ZenbeVoProductsManager; UnsupportedProductSource where the app has
 * no tickets tab), each list for a search key (null for all).
 */
interface CardRepository {
    fun fetchProducts(searchKey: String?): Single<*>

    /** The product list as it is fetched and cached, as loading, success or failure states. */
    fun observeProducts(searchKey: String?): Observable<*>

    /** Fetches the list again. */
    fun loadProducts(searchKey: String?): Single<*> = fetchProducts(searchKey)
}
