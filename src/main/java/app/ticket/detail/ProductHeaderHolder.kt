/*
 * Binds the product header row (kind 0) to a ProductHeaderView. Each info-button click is
 * forwarded into the adapter's shared tapSubject. Every bind copies the HeaderDetail texts and
 * applies the adapter-wide expanded flag.
 */
package app.ticket.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductHeaderPairBinding
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding4.view.clicks
import app.ticketing.ExpandableHeaderViewHolder
import travel.nornerio.app.ui.views.ProductHeaderView

class ProductHeaderHolder(
    val adapter: TicketDetailAdapter,
    view: View
): RecyclerView.ViewHolder(view), TicketDetailBinder, ExpandableHeaderViewHolder {
    val binding: ProductHeaderPairBinding

    init {
        // The inflated view must itself be a ProductHeaderView; any other root throws
        // ClassCastException here.
        val headerView = view as ProductHeaderView
        binding = ProductHeaderPairBinding(headerView, headerView, 0)
        (headerView.binding.buttonInfo as MaterialButton).clicks().subscribe(adapter.tapSubject)
    }

    override fun bind(ticketDetail: TicketDetail) {
        check(ticketDetail is HeaderDetail)
        with (binding.root) {
            setProductTitle(ticketDetail.title)
            setProductSubtitle(ticketDetail.subtitle)
            setProductDescription(ticketDetail.description)
            // Expanded state comes from the adapter, not the row, so all headers show one state
            // and a change only appears on the next bind.
            setExpanded(adapter.expanded)
        }
    }
}
