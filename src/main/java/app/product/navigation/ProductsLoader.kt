package app.product.navigation

import app.tickets3.CardRepository
import co.zenbevo.android.lib.models_common.products.ProductListModel
import co.zenbevo.android.lib.models_common.products.ProductModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * Loads the products of the chosen agency (the first value of the view model's combined agency,
 * smartcard and refresh stream) and keeps them shown with the current filters and expanded
 * descriptions: a [Success], or an [Error] when the load fails.
 */
class ProductsLoader(
    private val viewModel: ProductListViewModel,
    private val products: CardRepository,
) : Function<Any, Observable<Base>> {

    override fun apply(t: Any): Observable<Base> {
        val agencyId = ((t as Pair<*, *>).first as Optional<*>).orElse(null) as String?
        return products.fetchProducts(agencyId)
            .map { (it as ProductListModel).products }
            .toObservable()
            .switchMap { loaded ->
                Observable.combineLatest(viewModel.filtersSubject, viewModel.expandedProductIds) { filters, expanded ->
                    success(loaded, filters, expanded)
                }
            }
            .onErrorReturn { Error(it) }
    }

    /**
     * The products that carry a checked filter's tag (all of them when none is checked), with one
     * filter a tag of the loaded products.
     */
    private fun success(loaded: List<ProductModel>, filters: List<TicketProductFilter>, expanded: Set<String>): Base {
        val checked = filters.filter { it.isChecked }.map { it.name }.toSet()
        val tags = loaded.flatMap { product -> product.tags.orEmpty().map { it.name } }.distinct()
        val shown = if (checked.isEmpty()) loaded else loaded.filter { product ->
            product.tags.orEmpty().any { it.name in checked }
        }
        return Success(shown, tags.map { TicketProductFilter(it, it in checked) }, expanded)
    }
}
