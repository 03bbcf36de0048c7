/*
 * Carries one journey model as a single item, printed as Journey(model=…).
 */
package app.journey.results

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel

data class JourneyListItem(val model: JourneyModel) : JourneyListItem2() {
    override fun toString(): String = "Journey(model=" + model + ")"
}
