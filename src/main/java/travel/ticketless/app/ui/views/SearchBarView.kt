package travel.ticketless.app.ui.views

/** SearchBarView under the name its importers use. */
typealias SearchBarView = travel.nornerio.app.ui.views.SearchBarView
