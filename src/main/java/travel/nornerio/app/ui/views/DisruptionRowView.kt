package travel.nornerio.app.ui.views

/** DisruptionRowView under the name its first-commit importers use. */
typealias DisruptionRowView = travel.ticketless.app.ui.views.DisruptionRowView
