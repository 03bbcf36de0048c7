package productlist

import androidx.fragment.app.FragmentActivity

/**
 * Moves the product list on: a chosen product to its variants, a product's description tap to its
 * expanded or collapsed state. The purchase flow's PostPurchaseActivityHolder is the implementation.
 */
interface ProductListCoordinator {
    val activity: FragmentActivity

    /** Opens the variants of [product] (a ProductModel). */
    fun onProductSelected(product: Any)

    /** Expands or collapses the description of [product] (a ProductModel). */
    fun onProductExpanded(product: Any)
}
