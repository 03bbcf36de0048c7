/*
 * Wraps a JourneySegmentModel as a segment row of TRANSIT type.
 */
package app.journey.results

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneySegmentModel
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneySegmentItemType

class TransitSegmentItem(
    val model: JourneySegmentModel,
    ) :
    JourneySegmentItem(JourneySegmentItemType.TRANSIT) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitSegmentItem) return false
        // Only the model is compared; a MobilitySegmentItem wrapping an equal model still differs
        // because of the class check above.
        return model == other.model
    }

    override fun hashCode(): Int = model.hashCode()

    override fun toString(): String = "Transit(model=$model)"
}
