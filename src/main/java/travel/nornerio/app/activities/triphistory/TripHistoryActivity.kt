package travel.nornerio.app.activities.triphistory

/** TripHistoryActivity under the name its importers use. */
typealias TripHistoryActivity = travel.ticketless.app.activities.triphistory.TripHistoryActivity
