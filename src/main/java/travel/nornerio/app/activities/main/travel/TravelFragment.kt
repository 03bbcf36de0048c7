package travel.nornerio.app.activities.main.travel

/** TravelFragment under the name its importers use. */
typealias TravelFragment = travel.ticketless.app.activities.main.travel.TravelFragment
