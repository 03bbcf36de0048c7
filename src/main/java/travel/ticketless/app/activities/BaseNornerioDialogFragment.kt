package travel.ticketless.app.activities

/** BaseNornerioDialogFragment under the name its importers use. */
typealias BaseNornerioDialogFragment = travel.nornerio.app.activities.BaseNornerioDialogFragment
