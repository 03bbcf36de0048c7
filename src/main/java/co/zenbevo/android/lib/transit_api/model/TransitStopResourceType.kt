package co.zenbevo.android.lib.transit_api.model

/** Kind of a shared resource at a stop. */
enum class TransitStopResourceType {
    BIKE_SHARE, BIKE_PARK, CAR_SHARE, Unknown;

    companion object {
        /** Each constant by its ordinal, as the widget codec stores it. */
        val byOrdinal: Map<Int, TransitStopResourceType> = entries.associateBy { it.ordinal }
    }
}
