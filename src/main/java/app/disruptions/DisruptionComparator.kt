package app.disruptions

import co.zenbevo.android.lib.transit_api.model.TransitStopDisruptionModel

/** Orders a stop's disruptions: the most severe first (unknown severity last), then the earliest start. */
class DisruptionComparator : Comparator<TransitStopDisruptionModel> {

    override fun compare(a: TransitStopDisruptionModel, b: TransitStopDisruptionModel): Int =
        compareBy<TransitStopDisruptionModel>({ -(it.severity?.ordinal ?: -1) }, { it.startTime }).compare(a, b)

    companion object {
        val INSTANCE = DisruptionComparator()
    }
}
