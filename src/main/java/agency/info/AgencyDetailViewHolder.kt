/*
 * Base holder the adapter binds through; bind does nothing unless overridden.
 */
package agency.info

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AgencyDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(agencyDetail: AgencyDetail) {}
}
