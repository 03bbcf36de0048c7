/*
 * Routes untyped callbacks from the product list screen to the fragment's view model, navigation
 * and views. Each instance is bound to one eventId, and invoke casts the event to the type that id
 * expects: a ProductListState to render, a ProductModel to open or expand, a ProductFilter to
 * toggle, or a ProductListErrorAction from the error view's button. Filter toggles and the
 * clear-all action both emit on productsSubject and write the global store under the same key.
 * Rendering sets the visibility of the progress bar, filter chips, list and error container for
 * each state.
 */
package app.product.navigation

import android.view.View
import androidx.navigation.Navigation
import app.codec2.TypedValueCodec
import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util2.done
import co.zenbevo.android.lib.analytics.AnalyticsModules
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.persistence.store.StoreManager
import java.util.Date
import travel.nornerio.app.R
import travel.nornerio.app.activities.purchase.productList.ProductListFragment
import kotlin.Unit

class ProductListEventHandler(
    val fragment: ProductListFragment,
    val eventId: Int
) : (Any?) -> Unit {
    /**
     * An event of the wrong type for this eventId fails its cast with ClassCastException. Every id
     * other than 0 to 3 falls into the error-action branch.
     */
    override fun invoke(event: Any?) {
        when (eventId) {
            0 -> onProductListState(event as ProductListState)
            1 -> {
                val product = event as ProductModel
                AnalyticsModules.logEvent(fragment.prefs, "product_selected")
                val startDate = fragment.navArgs.value.startDate
                val endDate = fragment.navArgs.value.endDate
                val activity = fragment.productListCoordinator.activity
                // Only navigate while the product list is the current destination
                val controller = Navigation.findNavController(activity, R.id.navigation_list_fragmentNavHost)
                    .takeIf { it.currentDestination?.id == R.id.navigation_destination_product_list }
                // If another destination is already current, for example after a quick second tap,
                // controller is null and the tap is dropped instead of navigating twice.
                controller?.navigate(
                    ProductListFragmentDirections.showProductVariants(product, startDate, endDate)
                )
                Unit
            }
            2 -> {
                val product = event as ProductModel
                val viewModel = fragment.viewModel
                val currentFilters = viewModel.expandedProductIds.value?.toList() ?: emptyList<String>()
                val isSelected = currentFilters.contains(product.productId)
                viewModel.analytics.logEvent("product_description_tapped") {
                    it.isSelected(isSelected)
                }
                // This is a toggle on a set where a null value counts as empty. With {a} expanded,
                // tapping b gives {b, a} and tapping a gives {}.
                val newFilters = if (isSelected) {
                    currentFilters - product.productId
                } else {
                    listOf(product.productId) + currentFilters
                }
                viewModel.expandedProductIds.onNext(newFilters.toSet())
                return
            }
            3 -> {
                val filter = event as ProductFilter

                val viewModel = fragment.viewModel

                val currentFilters = viewModel.productsSubject.value ?: emptyList<String>()
                val isSelected = currentFilters.contains(filter.name)

                viewModel.analytics.logEvent("product_filter_tapped") {
                    it.isSelected(isSelected)
                }

                // The list keeps the newest selection first, and a null value is treated as no
                // selection. With [A, B] selected, tapping B yields [A] and tapping C yields [C,
                // A]. A name is only prepended when it is absent.
                val changedFilters = if (isSelected) {
                    currentFilters - filter.name
                } else {
                    listOf(filter.name) + currentFilters
                }

                // Emitting and then storing the same list keeps the live selection and the saved
                // KEY_SELECTED_FILTERS value equal.
                viewModel.productsSubject.onNext(changedFilters)

                val store = viewModel.repository.getStore(StoreManager.StoreType.GLOBAL)
                store.put(
                    "KEY_SELECTED_FILTERS",
                    changedFilters,
                    TypedValueCodec.LIST
                )
            }
            else -> {
                // Actions tagged on the error view's button
                when (event as ProductListErrorAction) {
                    is DayOfWeekEntriesHolderRetry -> {
                        val viewModel = fragment.viewModel
                        AnalyticsModules.logEvent(viewModel.analytics, "product_retry_button_tapped")
                        // The button reaches this case through the DayOfWeekEntriesHolderRetry tag
                        // set when a ProductsError is rendered below.
                        viewModel.refreshSubject.onNext(Unit)
                    }
                    is NavigationItemCompanionHolderClear -> {
                        val viewModel = fragment.viewModel
                        AnalyticsModules.logEvent(viewModel.analytics, "product_filters_clear_all_tapped")

                        // An empty list is both emitted and stored, mirroring how the toggle
                        // branch persists its selection.
                        val filters = emptyList<String>()
                        viewModel.productsSubject.onNext(filters)

                        val prefs = viewModel.repository.getStore(StoreManager.StoreType.GLOBAL)
                        prefs.put(
                            "KEY_SELECTED_FILTERS",
                            filters,
                            TypedValueCodec.LIST
                        )
                    }
                }
                return
            }
        }
    }

    /**
     * Every branch either shows the progress bar (SharedInstance) or finishes it with done().
     */
    private fun onProductListState(state: ProductListState) {
        val fragment = fragment
        val adapter = fragment.productListAdapter
        when (state) {
            is SharedInstance -> {
                // This state shows only the progress bar. The adapter is emptied, and the filters,
                // list and error container are hidden.
                val layout = fragment.binding

                layout.progressProductList.visibility = View.VISIBLE

                adapter.setProducts(emptyList())

                layout.groupFilters.visibility = View.GONE
                layout.listProducts.visibility = View.GONE
                layout.containerErrorProducts.visibility = View.GONE
            }
            is ProductsSuccess -> {
                val products = state.products
                val filters = state.filters

                // Chips are rebuilt from scratch. Items are cleared and refilled before submit and
                // refresh, so chips from an earlier state do not linger.
                if (filters.isEmpty()) {
                    fragment.binding.groupFilters.visibility = View.GONE
                } else {
                    fragment.binding.groupFilters.visibility = View.VISIBLE
                    fragment.chipGroupAdapter.apply {
                        items.clear()
                        items.addAll(filters)
                        submit()
                        refresh()
                    }
                }

                // There are three outcomes. With no products and no checked filter, an error shows
                // without a button. With no products while some filter is checked, the error's
                // button clears the filters. Otherwise the list is shown. An empty filters list
                // makes none() true, so it takes the first outcome.
                if (products.isEmpty() && filters.none { it.checked }) {
                    val layout = fragment.binding
                    layout.progressProductList.done()
                    layout.listProducts.visibility = View.GONE

                    adapter.setProducts(emptyList())

                    layout.containerErrorProducts.visibility = View.VISIBLE
                    layout.containerErrorProducts.setIconDrawable(2131231127)
                    layout.containerErrorProducts.setErrorTitle(
                        fragment.getString(2132018495)
                    )

                    layout.containerErrorProducts.setErrorMessage(
                        fragment.getString(2132018494)
                    )

                    // With nothing checked, there is no filter selection for a clear action to
                    // reset.
                    layout.containerErrorProducts.setButtonText(null)
                } else if (products.isEmpty()) {
                    val layout = fragment.binding
                    layout.progressProductList.done()

                    adapter.setProducts(emptyList())

                    layout.listProducts.visibility = View.GONE

                    layout.containerErrorProducts.visibility = View.VISIBLE
                    layout.containerErrorProducts.setIconDrawable(2131231127)

                    layout.containerErrorProducts.setErrorTitle(
                        fragment.getString(2132018492)
                    )
                    layout.containerErrorProducts.setErrorMessage(
                        fragment.getString(2132018493)
                    )
                    layout.containerErrorProducts.setButtonText(
                        fragment.getString(2132018491)
                    )
                    // The tag is the ProductListErrorAction that invoke's fallback branch matches.
                    // Here it routes the button to the clear-all case.
                    layout.containerErrorProducts.button.tag =
                        NavigationItemCompanionHolderClear
                } else {
                    val layout = fragment.binding

                    layout.progressProductList.done()
                    layout.listProducts.visibility = View.VISIBLE
                    layout.containerErrorProducts.visibility = View.GONE
                    adapter.setProducts(products)
                }
            }
            is ProductsError -> {
                val throwable = state.error
                val level = LogLevel.ERROR
                // The stack trace is captured only when ERROR logging is enabled.
                if (Logger2.isEnabled(level)) {
                    val elements = AppHelpers.currentStackTrace("stackTrace")
                    // Stack frame reported as the origin of the log entry
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "Products load failed",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            throwable,
                            null,
                            ProductListFragment::class.java,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }

                val layout = fragment.binding

                layout.progressProductList.done()

                adapter.setProducts(emptyList())

                layout.groupFilters.visibility = View.GONE
                layout.listProducts.visibility = View.GONE

                // The mapped model fills the container. Unlike an empty success, this state also
                // hides the filter chips.
                val model = fragment.errorMapper.map(throwable, false, true)

                layout.containerErrorProducts.set(model)
                layout.containerErrorProducts.button.tag =
                    DayOfWeekEntriesHolderRetry
                layout.containerErrorProducts.visibility = View.VISIBLE
            }
        }
    }
}
