/*
 * Decides for DiffUtil whether two activation list entries are the same entry and whether their
 * displayed fields still match.
 */
package app.activation

import androidx.recyclerview.widget.DiffUtil
import app.util3.IconModelUtils

internal object ProductDiffCallback : DiffUtil.ItemCallback<ActivationItem>() {

    override fun areItemsTheSame(oldItem: ActivationItem, newItem: ActivationItem): Boolean {
        return when {
            // Any two headers count as the same entry, so a changed product updates the header in
            // place instead of removing and reinserting it.
            oldItem is HeaderItem && newItem is HeaderItem -> true
            // Variant rows match by variantId, and a header never matches a row.
            oldItem is VariantRow && newItem is VariantRow -> oldItem.variant.model.variantId == newItem.variant.model.variantId
            else -> false
        }
    }


    override fun areContentsTheSame(oldItem: ActivationItem, newItem: ActivationItem): Boolean {
        return when {
            oldItem is HeaderItem && newItem is HeaderItem -> {
                oldItem.product.name == newItem.product.name &&
                        oldItem.product.description == newItem.product.description
            }
            // Only model fields are compared and isExpanded is not, so a row whose only change is
            // its expansion counts as unchanged content.
            oldItem is VariantRow && newItem is VariantRow -> {
                oldItem.variant.model.name == newItem.variant.model.name &&
                        oldItem.variant.model.description == newItem.variant.model.description &&
                        oldItem.variant.model.price == newItem.variant.model.price &&
                        oldItem.variant.model.activationType == newItem.variant.model.activationType &&
                        oldItem.variant.model.restrictions == newItem.variant.model.restrictions &&
                        IconModelUtils.isGiftable(oldItem.variant.model) == IconModelUtils.isGiftable(newItem.variant.model)
            }
            else -> false
        }
    }
}
