/*
 * Tells DiffUtil when two product rows show the same product (same product id) and when their
 * shown content is unchanged.
 */
package app.product.navigation

import androidx.recyclerview.widget.DiffUtil

object ProductDiffCallback : DiffUtil.ItemCallback<ProductViewHolderItem>() {
    override fun areContentsTheSame(
        oldItem: ProductViewHolderItem,
        newItem: ProductViewHolderItem
    ): Boolean =
        oldItem is ProductViewHolderItem && newItem is ProductViewHolderItem && oldItem.product.let {
            newItem.product.run {
                // Only name, description and variants are compared, so a change in a row's
                // expanded flag alone still counts as unchanged content.
                it.name == name && it.description == description && it.variants == variants
            }
        }

    override fun areItemsTheSame(
        oldItem: ProductViewHolderItem,
        newItem: ProductViewHolderItem
    ): Boolean =
        oldItem is ProductViewHolderItem && newItem is ProductViewHolderItem && oldItem.product.productId == newItem.product.productId
}
