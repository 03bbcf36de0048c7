package travel.nornerio.app.activities.triphistory

/** TripHistoryActivity under the name its first-commit importers use. */
typealias TripHistoryActivity = travel.ticketless.app.activities.triphistory.TripHistoryActivity
