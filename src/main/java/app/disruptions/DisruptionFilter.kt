package app.disruptions

import co.zenbevo.android.lib.transit_api.model.TransitStopDisruptionModel

/**
 * The order in which a stop's disruptions are listed (the favourites widget features the first one
 * not dismissed): the most severe first, disruptions without a severity last; among equals, the
 * one that started first, those without a start time last. guess: the order the API's severity
 * and start time suggest.
 */
object DisruptionFilter : Comparator<TransitStopDisruptionModel> {
    private val order = compareByDescending<TransitStopDisruptionModel> { it.severity?.ordinal ?: -1 }
        .then(compareBy(nullsLast()) { it.startTime })

    override fun compare(first: TransitStopDisruptionModel, second: TransitStopDisruptionModel): Int =
        order.compare(first, second)
}
