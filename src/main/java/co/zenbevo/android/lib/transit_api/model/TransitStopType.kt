package co.zenbevo.android.lib.transit_api.model

/** Kind of a transit stop, as the stop store names them. */
enum class TransitStopType {
    Unset,
    Multiple,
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
    Car,
    Walking,
    CycleHired,
    CycleOwned,
    ElectricVehicle
}
