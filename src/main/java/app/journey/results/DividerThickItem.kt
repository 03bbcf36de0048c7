/*
 * A thick divider row in the journey result list with a fixed id and no other data.
 */
package app.journey.results

import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyResultItemType

class DividerThickItem : JourneyResultItem2(JourneyResultItemType.DIVIDER_THICK) {
    /**
     * The constant id makes every DividerThickItem equal to every other one, all with the same
     * hash.
     */
    override val id: String =  "divider_attribution"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerThickItem) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "DividerThick(id=$id)"
}
