/*
 * Represents the attribution row in the journey result list with the ATTRIBUTION item type; every
 * instance shares the fixed id "attribution", so equality and hashing also compare the text.
 */
package app.journey.results

import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyResultItemType

class AttributionItem(val text: String) : JourneyResultItem2(JourneyResultItemType.ATTRIBUTION) {
    override val id: String =  "attribution"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributionItem) return false
        return id == other.id && text == other.text
    }

    override fun hashCode(): Int = id.hashCode() * 31 + text.hashCode()

    override fun toString(): String = "Attribution(id=$id, text=$text)"
}
