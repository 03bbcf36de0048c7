/*
 * Wraps one JourneyModel as a journey result row in the list, identified by a caller-supplied id.
 */
package app.journey.results

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyResultItemType

class JourneyResultItem(override val id: String, val model: JourneyModel) : JourneyResultItem2(JourneyResultItemType.JOURNEY_RESULT) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyResultItem) return false
        // Both id and model must match; hashCode mixes them as id * 31 + model, in line with this
        // check.
        return id == other.id && model == other.model
    }

    override fun hashCode(): Int = id.hashCode() * 31 + model.hashCode()

    override fun toString(): String = "JourneyResult(id=$id, model=$model)"
}
