package app.trips

/** Where trip events go ([tripcore.TripEventDispatcher]), under the name the ticket view model imports. */
typealias TripTracker = tripcore.TripEventDispatcher
