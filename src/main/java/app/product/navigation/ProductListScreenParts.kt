package app.product.navigation

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.navigation.NavDirections
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.persistence.store.StoreManager
import travel.nornerio.app.R
import travel.nornerio.app.activities.purchase.productList.ProductListFragment

/** The product list's states as the view model posts them: loading, loaded (products and filters), failed. */
typealias ProductListState = Base

typealias ProductsSuccess = Success

typealias ProductsError = Error

/** A filter chip of the product list (its name, and whether it is checked). */
typealias ProductFilter = TicketProductFilter

/** Whether the filter is checked. */
val TicketProductFilter.checked: Boolean
    get() = isChecked

/** What the product list's error button asks for, carried as the button's tag. */
sealed interface ProductListErrorAction : travel.ticketless.app.activities.purchase.productList.ProductListFragment.ErrorButtonIntent

/** Load the products again. */
object DayOfWeekEntriesHolderRetry : ProductListErrorAction

/** Clear the selected filters. */
object NavigationItemCompanionHolderClear : ProductListErrorAction

/** The screen's arguments, read from the fragment's arguments once, with the optional start and end dates. */
val ProductListFragment.navArgs: Lazy<ProductListFragmentArgs>
    get() = lazy {
        val bundle = requireArguments()
        ProductListFragmentArgs.fromBundle(bundle).also {
            it.startDate = bundle.getString("startDate")
            it.endDate = bundle.getString("endDate")
        }
    }

/** The analytics tracker the screen logs its taps with (the view model's). */
val ProductListFragment.prefs: AnalyticsTracker
    get() = (viewModel as ProductListViewModel).settings

/** The view model's analytics, logging events whose parameters are given to a plain (non-receiver) block. */
val ProductListViewModel.analytics: ProductListAnalytics
    get() = ProductListAnalytics(settings)

/** The store the selected filters are saved in. */
val ProductListViewModel.repository: StoreManager
    get() = storeManager

class ProductListAnalytics(val tracker: AnalyticsTracker) {
    fun logEvent(name: String, block: (AnalyticsEventBuilder) -> kotlin.Unit) {
        tracker.logEvent(name) { block(this) }
    }
}

/** Whether the tapped item was selected before the tap. */
fun AnalyticsEventBuilder.isSelected(selected: Boolean) = put("is_selected", selected)

/** Shows [products] (none expanded), or an empty list. */
fun Listener.setProducts(products: List<ProductModel>) {
    submitState(Success(products, emptyList()))
}

/** The filter chips the chip adapter renders (the fragment injects it as a TripHistoryEntry). */
val TripHistoryEntry.items: MutableList<TicketProductFilter>
    get() = (this as FilterChipBinder).items

/** Renders chips for the adapter's items into its chip groups. */
fun TripHistoryEntry.submit() = (this as FilterChipBinder).refreshChips()

/** Applies the items' checked state to the rendered chips. */
fun TripHistoryEntry.refresh() = (this as FilterChipBinder).refreshSelection()

class ProductListFragmentDirections private constructor() {
    companion object {
        /** Opens [product]'s variants for the dates the product list was opened with. */
        fun showProductVariants(product: ProductModel, startDate: String?, endDate: String?): NavDirections =
            ShowProductVariantsForDates(product, startDate, endDate)
    }
}

internal data class ShowProductVariantsForDates(
    val product: ProductModel,
    val startDate: String?,
    val endDate: String?,
) : NavDirections {

    override val actionId: Int = R.id.show_product_variants

    override val arguments: Bundle
        get() = ShowProductVariants(product, null, null).arguments.apply {
            putString("startDate", startDate)
            putString("endDate", endDate)
        }
}
