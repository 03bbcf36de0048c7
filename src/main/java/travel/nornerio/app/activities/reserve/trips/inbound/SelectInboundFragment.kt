package travel.nornerio.app.activities.reserve.trips.inbound

/** SelectInboundFragment under the name its importers use. */
typealias SelectInboundFragment = travel.ticketless.app.activities.reserve.trips.inbound.SelectInboundFragment
