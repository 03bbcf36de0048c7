package productlist

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import app.product.navigation.ProductListViewModel
import app.product.navigation.ShowProductVariants
import co.zenbevo.android.lib.models_common.products.ProductModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import travel.nornerio.app.R

/** The purchase flow's [ProductListCoordinator], on the purchase activity. */
class ProductListNavigator(override val activity: FragmentActivity) : ProductListCoordinator {

    /**
     * Opens the variants of [product], with the coupon and smartcard the product list was opened
     * with (its destination's arguments).
     */
    override fun onProductSelected(product: Any) {
        val navController = activity.findNavController(R.id.purchase_nav_host)
        val arguments = navController.currentBackStackEntry?.arguments
        navController.navigate(
            ShowProductVariants(product as ProductModel, arguments?.getString("couponCode"), arguments?.getString("smartcardId"))
        )
    }

    /** Expands or collapses the description of [product] in the product list (its view model, shared in the activity). */
    override fun onProductExpanded(product: Any) {
        activity.getViewModel<ProductListViewModel>().toggleExpanded(product as ProductModel)
    }
}
