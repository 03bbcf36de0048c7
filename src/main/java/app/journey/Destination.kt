/*
 * Last detail row of a journey, holding the arrival time and node and the previous segment's
 * colour, all three compared field by field in ItemDiffCallback.
 */
package app.journey

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import java.time.ZonedDateTime
import travel.nornerio.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsContract.JourneySegmentDetailItemType

internal data class Destination(
   val id: String,
   @JvmField val arrivalTime: ZonedDateTime,
   @JvmField val destination: JourneyNodeModel,
   @JvmField val previousSegmentColour: Int?
) : DetailItem(JourneySegmentDetailItemType.DESTINATION)
