package travel.nornerio.app.activities.main.feedback

/** MileBexDialogFragment under the name its first-commit importers use. */
typealias MileBexDialogFragment = travel.ticketless.app.activities.main.feedback.MileBexDialogFragment
