/*
 * Pairs a ProductModel with whether its entry is shown expanded.
 */
package app.product.navigation

import co.zenbevo.android.lib.models_common.products.ProductModel

data class Product(val product: ProductModel, val expanded: Boolean)
