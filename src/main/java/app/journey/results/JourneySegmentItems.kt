package app.journey.results

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneySegmentModel
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneySegmentItemType

/** The row of [segment]: a transit row for a fixed-route mode, a mobility row otherwise. */
fun JourneySegmentItem(segment: JourneySegmentModel): JourneySegmentItem =
    if (segment.mode.isFixedRoute) TransitSegmentItem(segment) else MobilitySegmentItem(segment)

/** The marker after the rows shown, standing for [count] more segments; it shows as the placeholder row. */
class JourneyExtraContent(val count: Int) : JourneySegmentItem(JourneySegmentItemType.SEPARATOR) {
    override fun equals(other: Any?): Boolean = other is JourneyExtraContent && count == other.count

    override fun hashCode(): Int = count

    override fun toString(): String = "ExtraContent(count=$count)"
}
