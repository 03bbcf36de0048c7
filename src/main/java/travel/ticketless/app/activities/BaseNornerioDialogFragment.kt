package travel.ticketless.app.activities

/** BaseNornerioDialogFragment under the name its first-commit importers use. */
typealias BaseNornerioDialogFragment = travel.nornerio.app.activities.BaseNornerioDialogFragment
