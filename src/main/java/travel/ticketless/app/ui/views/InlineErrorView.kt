package travel.ticketless.app.ui.views

/** InlineErrorView under the name its importers use. */
typealias InlineErrorView = travel.nornerio.app.ui.views.InlineErrorView
