package travel.nornerio.app.activities.pelmetor

/** PelmeTorActivity under the name its first-commit importers use. */
typealias PelmeTorActivity = travel.ticketless.app.activities.pelmetor.PelmeTorActivity
