/*
 * Tells ListAdapter that two agencies are the same row when their agencyId matches. The row needs
 * no rebind only when agencyId, displayName, subtitle, primaryColor and iconUrl all match.
 */
package app.agencies

import androidx.recyclerview.widget.DiffUtil
import co.zenbevo.android.lib.agencies_api.AgencyModel

object AgencyDiffCallback : DiffUtil.ItemCallback<AgencyModel>() {

    override fun areItemsTheSame(oldItem: AgencyModel, newItem: AgencyModel): Boolean {
        return oldItem.agencyId ==
               newItem.agencyId
    }

    /**
     * Returning false makes ListAdapter rebind the row.
     */
    override fun areContentsTheSame(oldItem: AgencyModel, newItem: AgencyModel): Boolean {
        val oldOp = oldItem
        val newOp = newItem
        return oldOp.agencyId == newOp.agencyId &&
               oldOp.displayName == newOp.displayName &&
               oldOp.subtitle == newOp.subtitle &&
               oldOp.branding.primaryColor == newOp.branding.primaryColor &&
               oldOp.branding.iconUrl == newOp.branding.iconUrl
    }
}
