package travel.nornerio.app.activities.customLinks

/** CustomLinksActivity under the name its importers use. */
typealias CustomLinksActivity = travel.ticketless.app.activities.customLinks.CustomLinksActivity
