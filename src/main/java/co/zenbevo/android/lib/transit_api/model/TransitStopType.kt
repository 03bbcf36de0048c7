package co.zenbevo.android.lib.transit_api.model

/** Kind of a transit stop, as the stop store names them, in the order its writer (FavouriteEntityUpsertAdapter) reads their ordinals. */
enum class TransitStopType {
    Tram,
    Rail,
    Subway,
    Bus,
    Ferry,
    CableCar,
    Gondola,
    Funicular,
    Air,
    Walking,
    CycleOwned,
    CycleHired,
    Car,
    Coach,
    ElectricVehicle,
    Multiple,
    Unset
}
