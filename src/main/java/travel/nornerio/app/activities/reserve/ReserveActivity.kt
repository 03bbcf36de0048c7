package travel.nornerio.app.activities.reserve

/** ReserveActivity under the name its importers use. */
internal typealias ReserveActivity = travel.ticketless.app.activities.reserve.ReserveActivity
