/*
 * Shows one custom link row in an ItemRowView, with an icon from CustomLinkUtils and the link's
 * label as its title. Each click emits the bound CustomLinkDetail into the adapter's socialClicks.
 */
package agency.info

import android.view.View
import app.ui.binding.MultiViewBinding
import app.util3.CustomLinkUtils
import travel.nornerio.app.ui.views.ItemRowView
import com.jakewharton.rxbinding4.view.clicks

class CustomLinkViewHolder(adapter: AgencyDetailAdapter, v: View) :
    AgencyDetailViewHolder(v) {

    val binding = (v as ItemRowView).let { MultiViewBinding(it, it, 1) }

    lateinit var link: CustomLinkDetail

    init {
        // Subscribed once per holder. Each click emits the detail that bind stored most recently.
        v.clicks().map { link }.subscribe(adapter.socialClicks)
    }

    override fun bind(agencyDetail: AgencyDetail) {
        val link = (agencyDetail as CustomLinkDetail).also { this.link = it }

        (binding.primary as ItemRowView).also { row ->
            row.context.let { context ->
                row.icon = CustomLinkUtils.getLinkIcon(link.link, context)
                row.titleText = link.link.label
            }
            row.subtitleText = null
        }
    }
}
