/*
 * Loaded state: the products, their filters, and the ids of products whose descriptions are
 * expanded.
 */
package app.product.navigation

import co.zenbevo.android.lib.models_common.products.ProductModel

data class Success(val products: List<ProductModel>, val filters: List<TicketProductFilter>, val expandedIds: Set<String> = emptySet()) : Base()
