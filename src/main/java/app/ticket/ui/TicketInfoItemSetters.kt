package app.ticket.ui

import travel.nornerio.app.ui.views.TicketInfoItemView

// The ticket info rows set the item view's properties through these setter forms.

fun TicketInfoItemView.setTitle(title: CharSequence?) {
    this.title = title
}

fun TicketInfoItemView.setContent(content: CharSequence?) {
    this.content = content
}

fun TicketInfoItemView.setLargeText(largeText: Boolean) {
    this.largeText = largeText
}
