package travel.nornerio.app.activities.reserve

/** ReserveActivity under the name its first-commit importers use. */
internal typealias ReserveActivity = travel.ticketless.app.activities.reserve.ReserveActivity
