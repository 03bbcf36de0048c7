package co.zenbevo.android.lib.journey_planning_api.impl.model

/** Machine-readable kind of a journey mode, by its API name; UNKNOWN for any other. */
enum class JourneyModeTypeModel {
    TRAM,
    UNDERGROUND,
    RAIL,
    BUS,
    FERRY,
    CABLEWAY,
    GONDOLA,
    FUNICULAR,
    AIR,
    WALK,
    CYCLE_OWNED,
    CYCLE_HIRED,
    CAR,
    TAXI,
    ELECTRIC_VEHICLE,
    FORM,
    UNKNOWN
}
