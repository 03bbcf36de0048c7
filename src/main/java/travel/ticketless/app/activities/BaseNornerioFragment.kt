package travel.ticketless.app.activities

/** BaseNornerioFragment under the name its importers use. */
typealias BaseNornerioFragment = travel.nornerio.app.activities.BaseNornerioFragment
