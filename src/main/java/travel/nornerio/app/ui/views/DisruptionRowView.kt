package travel.nornerio.app.ui.views

/** DisruptionRowView under the name its importers use. */
typealias DisruptionRowView = travel.ticketless.app.ui.views.DisruptionRowView
