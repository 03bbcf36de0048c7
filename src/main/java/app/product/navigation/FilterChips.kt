package app.product.navigation

/** The product list's filter chip adapter as Koin injects it (TripHistoryEntry). */
typealias FilterChips = TripHistoryEntry
