package travel.nornerio.app.activities.main.travel.map.infoPanel

/** InfoPanelFragment under the name its importers use. */
typealias InfoPanelFragment = travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelFragment
