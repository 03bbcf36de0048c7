package travel.ticketless.app.activities.reserve.passengers

/** PassengerAdapter under the name its importers use. */
typealias SelectPassengersAdapter = passengers.ui.PassengerAdapter
