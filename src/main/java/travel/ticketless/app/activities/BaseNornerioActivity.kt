package travel.ticketless.app.activities

/** BaseNornerioActivity under the name its importers use. */
typealias BaseNornerioActivity = travel.nornerio.app.activities.BaseNornerioActivity
