/*
 * Tells the list differ how operator rows compare, through one shared instance: rows are the same
 * row when their labels match, and their contents are compared by row type.
 */
package app.operatorlist

import app.agencies2.OperatorListItem
import app.agencies2.DividerItem
import app.agencies2.OperatorItem2
import app.agencies2.OperatorInviteItem

import androidx.recyclerview.widget.DiffUtil

class AgencyDiffCallback private constructor () :
    DiffUtil.ItemCallback<OperatorListItem>() {

    companion object {
        val INSTANCE = AgencyDiffCallback()
    }

    override fun areItemsTheSame(oldItem: OperatorListItem, newItem: OperatorListItem): Boolean {
        return oldItem.toLabel() == newItem.toLabel()
    }

    override fun areContentsTheSame(oldItem: OperatorListItem, newItem: OperatorListItem): Boolean {
        // Operator rows match on branding, display name and subtitle; two invite rows or two
        // dividers always match, and rows of different types never do.
        return if (oldItem is OperatorItem2 && newItem is OperatorItem2) {
            val oldAgency = oldItem.model
            val newAgency = newItem.model
            oldAgency.branding.iconUrl == newAgency.branding.iconUrl && oldAgency.branding == newAgency.branding &&
                oldAgency.displayName == newAgency.displayName && oldAgency.subtitle == newAgency.subtitle
        }
        else if (oldItem is OperatorInviteItem && newItem is OperatorInviteItem) {
            true
        }
        else oldItem is DividerItem && newItem is DividerItem
    }
}
