package travel.nornerio.app.activities.triphistory

/** TripHistoryFragment under the name its importers use. */
typealias TripHistoryFragment = travel.ticketless.app.activities.triphistory.TripHistoryFragment
