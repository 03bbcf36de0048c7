/*
 * A thin divider row in the journey result list whose whole identity is its caller-supplied id.
 */
package app.journey.results

import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyResultItemType

class DividerDefaultItem(override val id: String) : JourneyResultItem2(JourneyResultItemType.DIVIDER_THIN) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerDefaultItem) return false
        // Only the id counts, so dividers with distinct ids stay distinct list entries.
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "DividerDefault(id=$id)"
}
