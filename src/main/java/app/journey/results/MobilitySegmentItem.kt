/*
 * Wraps a JourneySegmentModel as a segment row of MOBILITY type.
 */
package app.journey.results

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneySegmentModel
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneySegmentItemType

class MobilitySegmentItem(
    val model: JourneySegmentModel,
) :
    JourneySegmentItem(JourneySegmentItemType.MOBILITY) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobilitySegmentItem) return false
        // Equality rests only on the wrapped model; the class check keeps a transit item holding
        // an equal model from matching this one.
        return model == other.model
    }

    override fun hashCode(): Int = model.hashCode()

    override fun toString(): String = "Mobility(model=$model)"
}
