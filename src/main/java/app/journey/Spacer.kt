/*
 * Spacer detail row. Spacers built with the default id are always the same item to
 * ItemDiffCallback.
 */
package app.journey

import travel.nornerio.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsContract.JourneySegmentDetailItemType

internal data class Spacer(val id: String = "journey_details_spacer_top") : DetailItem(JourneySegmentDetailItemType.SPACER)
