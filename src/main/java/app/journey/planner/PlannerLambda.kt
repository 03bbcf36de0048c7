package app.journey.planner

import app.journey.nodelist.LanveNoViewModel2
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel

/**
 * The journey planner's merged mapping lambda, picked by [kind]. Kind 19 maps the planner's
 * (dismissed disruption ids, results state) pair to the disruptions of [journey] still to show:
 * each disruption of its segments once, leaving out those the user dismissed. Another kind throws.
 */
class PlannerLambda(
    private val journey: JourneyModel,
    private val kind: Int,
    private val viewModel: LanveNoViewModel2,
) : (Pair<Any, Any>) -> Any {
    override fun invoke(input: Pair<Any, Any>): Any = when (kind) {
        19 -> {
            val dismissed = (input.first as? List<*>).orEmpty()
            journey.segments
                .flatMap { it.disruptions }
                .distinctBy { it.disruptionId }
                .filterNot { it.disruptionId in dismissed }
        }
        else -> throw IllegalStateException("PlannerLambda has no kind $kind")
    }
}
