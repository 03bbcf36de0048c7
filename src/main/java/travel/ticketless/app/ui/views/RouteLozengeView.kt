package travel.ticketless.app.ui.views

/** RouteLozengeView under the name its importers use. */
typealias RouteLozengeView = travel.nornerio.app.ui.views.RouteLozengeView
