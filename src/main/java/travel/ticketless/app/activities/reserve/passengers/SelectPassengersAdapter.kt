package travel.ticketless.app.activities.reserve.passengers

/** PassengerAdapter under the name its first-commit importers use. */
typealias SelectPassengersAdapter = passengers.ui.PassengerAdapter
