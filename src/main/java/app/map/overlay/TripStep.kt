package app.map.overlay

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel

data class TripStep(val mode: JourneyModeModel, val node: JourneyNodeModel, val isEnd: Boolean) : CustomLocationSelection() {
    /**
     * Prints as Trip rather than TripStep; equality still compares all three fields.
     */
    override fun toString() = "Trip(mode=$mode, node=$node, isEnd=$isEnd)"

    /** The node (stop or place) this step's marker stands on. */
    val stop: JourneyNodeModel get() = node
}
