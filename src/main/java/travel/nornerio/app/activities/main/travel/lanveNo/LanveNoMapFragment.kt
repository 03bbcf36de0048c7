package travel.nornerio.app.activities.main.travel.lanveNo

/** LanveNoMapFragment under the name its importers use. */
typealias LanveNoMapFragment = travel.ticketless.app.activities.main.travel.lanveNo.LanveNoMapFragment
