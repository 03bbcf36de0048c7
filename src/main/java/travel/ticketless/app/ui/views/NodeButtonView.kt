package travel.ticketless.app.ui.views

/** NodeButtonView under the name its importers use. */
typealias NodeButtonView = travel.nornerio.app.ui.views.NodeButtonView
