package travel.nornerio.app.activities.main.travel.map

/** MapFragment under the name its importers use. */
typealias MapFragment = travel.ticketless.app.activities.main.travel.map.MapFragment
