package journeydisruptions

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel
import travel.ticketless.app.activities.disruptions.DisruptionsContract

/** Holds the journey whose disruptions are to be listed. */
interface JourneyDisruptionsHolder {
    val model: JourneyModel
}

/** The disruptions of one journey, in segment order. */
data class JourneyDisruptionsState(val disruptions: List<DisruptionsContract.Model.Disruption>)
