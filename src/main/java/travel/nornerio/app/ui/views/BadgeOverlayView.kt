package travel.nornerio.app.ui.views

/** BadgeOverlayView under the name its importers use. */
typealias BadgeOverlayView = travel.ticketless.app.ui.views.BadgeOverlayView
