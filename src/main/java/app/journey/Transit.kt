/*
 * Detail row of the TRANSIT type, holding a segment and the previous segment's colour, both
 * compared when diffing.
 */
package app.journey

import travel.nornerio.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsContract.JourneySegmentDetailItemType

internal data class Transit(
    val id: String,
    @JvmField val segmentModel: JourneySegment,
    @JvmField val previousSegmentColour: Int?,
) : DetailItem(JourneySegmentDetailItemType.TRANSIT)
