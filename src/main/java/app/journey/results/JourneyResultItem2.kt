package app.journey.results

import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract

/**
 * The item type is fixed at construction; subclasses supply the id.
 */
abstract class JourneyResultItem2(
    @JvmField val itemType: JourneyResultsContract.JourneyResultItemType
) {
    abstract val id: String
}
