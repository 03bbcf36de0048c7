package travel.nornerio.app.activities.main.travel.map.infoPanel.customLocation

/** CustomLocationContentFragment under the name its importers use. */
typealias CustomLocationContentFragment = travel.ticketless.app.activities.main.travel.map.infoPanel.customLocation.CustomLocationContentFragment
