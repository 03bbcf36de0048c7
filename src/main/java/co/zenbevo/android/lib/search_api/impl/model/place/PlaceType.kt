package co.zenbevo.android.lib.search_api.impl.model.place

/** Kind of a searched place, as the place store names them. */
enum class PlaceType {
    LatLng,
    POI,
    Road,
    Place,
    Postcode,
    Locality,
    TransitStop,
    TransitStopBus,
    TransitStopRail,
    TransitStopTram,
    TransitStopSubway,
    TransitStopFerry,
    TransitStopCableCar,
    TransitStopGondola,
    TransitStopFunicular,
    TransitStopAir,
    CycleHireDock,
    CarParkingSpace
}
