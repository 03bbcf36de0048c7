package co.zenbevo.android.lib.transit_api.model

/** How a stop's arrivals are grouped (ArrivalsDepartures reads the arrivals/departures choice). */
enum class TransitGroupingSchemeModel {
    None,
    ArrivalsDepartures,
    Grouped
}
