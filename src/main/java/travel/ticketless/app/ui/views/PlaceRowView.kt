package travel.ticketless.app.ui.views

/** PlaceRowView under the name its first-commit importers use. */
typealias PlaceRowView = travel.nornerio.app.ui.views.PlaceRowView
