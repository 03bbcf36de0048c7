package travel.nornerio.app.activities.main.travel.lanveNo

/** LanveNoFragment under the name its importers use. */
typealias LanveNoFragment = travel.ticketless.app.activities.main.travel.lanveNo.LanveNoFragment
