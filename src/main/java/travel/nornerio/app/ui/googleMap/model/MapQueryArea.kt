package travel.nornerio.app.ui.googleMap.model

/** MapQueryArea under the name its first-commit importers use. */
typealias MapQueryArea = travel.ticketless.app.ui.googleMap.model.MapQueryArea
