package travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals

/** ArrivalsFragment under the name its importers use. */
typealias ArrivalsFragment = travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment
