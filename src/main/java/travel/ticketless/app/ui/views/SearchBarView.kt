package travel.ticketless.app.ui.views

/** SearchBarView under the name its first-commit importers use. */
typealias SearchBarView = travel.nornerio.app.ui.views.SearchBarView
