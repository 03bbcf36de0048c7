package app.tickets.util

/** What the wallet and arrivals view models take as their ticket feature flags; Koin serves [ItineraryMapper] under it. */
interface FeatureFlags
