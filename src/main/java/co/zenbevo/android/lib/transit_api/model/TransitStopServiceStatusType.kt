package co.zenbevo.android.lib.transit_api.model

/** Status of a service at a stop. */
enum class TransitStopServiceStatusType {
    Delayed, Cancelled;

    companion object {
        /** Each constant by its ordinal, as the widget codec stores it. */
        val byOrdinal: Map<Int, TransitStopServiceStatusType> = entries.associateBy { it.ordinal }
    }
}
