/*
 * A loading placeholder row in the journey result list, told apart from other loading rows only by
 * its id; equality and hash use the id alone.
 */
package app.journey.results

import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyResultItemType

class LoadingItem(override val id: String) : JourneyResultItem2(JourneyResultItemType.LOADING) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingItem) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "Loading(id=$id)"
}
