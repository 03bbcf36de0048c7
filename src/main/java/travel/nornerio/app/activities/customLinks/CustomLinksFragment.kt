package travel.nornerio.app.activities.customLinks

/** CustomLinksFragment under the name its importers use. */
typealias CustomLinksFragment = travel.ticketless.app.activities.customLinks.CustomLinksFragment
