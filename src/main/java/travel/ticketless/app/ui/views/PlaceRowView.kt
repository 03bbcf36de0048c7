package travel.ticketless.app.ui.views

/** PlaceRowView under the name its importers use. */
typealias PlaceRowView = travel.nornerio.app.ui.views.PlaceRowView
