package travel.ticketless.app.activities.pelmetor

/** PelmeTorViewModel under the name its importers use. */
typealias PelmeTorViewModel = travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
