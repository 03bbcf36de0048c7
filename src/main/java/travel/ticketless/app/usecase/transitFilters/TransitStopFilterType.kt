package travel.ticketless.app.usecase.transitFilters

/**
 * The kinds of stop the map can hide; saved by name (TRANSIT_FILTERS) and matched in lower case
 * against the remote-config list. The modes of TransitStopType that a stop can have.
 */
enum class TransitStopFilterType {
    Bus,
    Coach,
    Rail,
    Tram,
    Subway,
    Ferry,
    CableCar,
    Gondola,
    Funicular,
    Air,
    CycleHired
}
