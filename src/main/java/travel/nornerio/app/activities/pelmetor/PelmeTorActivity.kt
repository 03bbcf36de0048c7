package travel.nornerio.app.activities.pelmetor

/** PelmeTorActivity under the name its importers use. */
typealias PelmeTorActivity = travel.ticketless.app.activities.pelmetor.PelmeTorActivity
