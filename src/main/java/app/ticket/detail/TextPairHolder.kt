/*
 * Binds the two label-and-text rows that share the text pair layout: activation (kind 6, viewType
 * 0) and usage (kind 4, viewType 1).
 */
package app.ticket.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextDetailBinding
import travel.nornerio.app.R

class TextPairHolder(view: View, val viewType: Int): RecyclerView.ViewHolder(view), TicketDetailBinder {
    val binding = TextDetailBinding.bind(view)

    override fun bind(ticketDetail: TicketDetail) {
        // Only the fixed label resource and the detail type differ between branches; a mismatched
        // detail fails the check with IllegalStateException.
        when (viewType) {
            0 -> {
                check(ticketDetail is ActivationDetail)
                binding.title.setText(R.string.ticket_activation_label)
                binding.subtitle.text = ticketDetail.text
            }
            else -> {
                check(ticketDetail is UsageDetail)
                binding.title.setText(R.string.ticket_usage_label)
                binding.subtitle.text = ticketDetail.text
            }
        }
    }
}
