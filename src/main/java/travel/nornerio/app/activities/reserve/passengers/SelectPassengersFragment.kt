package travel.nornerio.app.activities.reserve.passengers

/** SelectPassengersFragment under the name its importers use. */
typealias SelectPassengersFragment = travel.ticketless.app.activities.reserve.passengers.SelectPassengersFragment
