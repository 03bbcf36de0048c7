package travel.nornerio.app.activities.main.feedback

/** MileBexDialogFragment under the name its importers use. */
typealias MileBexDialogFragment = travel.ticketless.app.activities.main.feedback.MileBexDialogFragment
