package travel.nornerio.app.ui.googleMap.model

/** MapQueryArea under the name its importers use. */
typealias MapQueryArea = travel.ticketless.app.ui.googleMap.model.MapQueryArea
