/*
 * Carries a list of disruption models as one item, printed as Disruption(items=…).
 */
package app.journey.results

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyDisruptionModel

data class DisruptionListItem(val items: ArrayList<JourneyDisruptionModel>) : JourneyListItem2() {
    override fun toString(): String = "Disruption(items=" + items + ")"
}
