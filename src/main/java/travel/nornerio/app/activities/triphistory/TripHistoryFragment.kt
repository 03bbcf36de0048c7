package travel.nornerio.app.activities.triphistory

/** TripHistoryFragment under the name its first-commit importers use. */
typealias TripHistoryFragment = travel.ticketless.app.activities.triphistory.TripHistoryFragment
