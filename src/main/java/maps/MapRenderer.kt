package maps

/** Where trip events go ([tripcore.TripEventDispatcher]), as the ticket module asks Koin for it. */
typealias MapRenderer = tripcore.TripEventDispatcher
