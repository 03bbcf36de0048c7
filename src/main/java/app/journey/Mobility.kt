package app.journey

import travel.nornerio.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsContract.JourneySegmentDetailItemType

/**
 * Only Mobility carries isFirst, which ItemDiffCallback includes in its contents comparison.
 */
internal data class Mobility(
    val id: String,
    val segmentModel: JourneySegment,
    val isFirst: Boolean,
    val previousSegmentColour: Int?,
) : DetailItem(JourneySegmentDetailItemType.MOBILITY)
