package travel.nornerio.app.activities.main.feedback

/** MileBexViewModel under the name its importers use. */
typealias MileBexViewModel = travel.ticketless.app.activities.main.feedback.MileBexViewModel
