package travel.nornerio.app.activities.reserve.trips.outbound

/** SelectOutboundFragment under the name its importers use. */
internal typealias SelectOutboundFragment = travel.ticketless.app.activities.reserve.trips.outbound.SelectOutboundFragment
