package travel.nornerio.app.activities.main.travel.map.infoPanel

/** InfoPanelContentFragment under the name its importers use. */
typealias InfoPanelContentFragment = travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment
