package co.zenbevo.android.lib.transit_api.model

import kotlinx.serialization.Serializable

/**
 * How an arrival is timed: Frequent services run every few minutes (shown without a timetable),
 * Scheduled ones by the timetable (the favourites widget's timetabled arrivals, one row each); the
 * API model defaults it to Unknown.
 */
@Serializable
enum class TransitStopArrivalType {
    Unknown,
    Frequent,
    Scheduled,
}
