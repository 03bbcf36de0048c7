package app.ticket.detail

import app.ui.binding.TextLayoutBinding
import app.util3.MessageDisplay

/**
 * A tap on the terms row [holder]: opens the terms page of [detail] (a TermsDetail) through the
 * adapter's link repository, from the row's context.
 */
fun TicketDetailAdapter.dispatch(holder: StatusHolder, detail: TicketDetail) {
    val url = (detail as TermsDetail).termsUrl
    MessageDisplay.browse(analytics, url, (holder.binding as TextLayoutBinding).text.context)
}
