/*
 * Detail row of the MOBILITY type for one segment; unlike Transit it records isFirst, which
 * ItemDiffCallback also compares.
 */
package app.journey

import travel.nornerio.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsContract.JourneySegmentDetailItemType

internal data class Mobility(
    val id: String,
    @JvmField val segmentModel: JourneySegment,
    @JvmField val isFirst: Boolean,
    @JvmField val previousSegmentColour: Int?,
) : DetailItem(JourneySegmentDetailItemType.MOBILITY)
