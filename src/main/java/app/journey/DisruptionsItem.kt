/*
 * Detail row of the DISRUPTIONS type; its toString prints the name Disruptions rather than
 * DisruptionsItem.
 */
package app.journey

import travel.nornerio.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsContract.JourneySegmentDetailItemType

internal data class DisruptionsItem(
    val id: String,
    val items: List<*>
) : DetailItem(JourneySegmentDetailItemType.DISRUPTIONS) {
    override fun toString(): String = "Disruptions(id=$id, items=$items)"
}
