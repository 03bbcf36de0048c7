package travel.ticketless.app.activities.infoPanel

/** InfoPanelActivity under the name its importers use. */
typealias InfoPanelActivity = travel.nornerio.app.activities.infoPanel.InfoPanelActivity
