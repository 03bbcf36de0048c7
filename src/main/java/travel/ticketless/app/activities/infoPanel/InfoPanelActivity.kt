package travel.ticketless.app.activities.infoPanel

/** InfoPanelActivity under the name its first-commit importers use. */
typealias InfoPanelActivity = travel.nornerio.app.activities.infoPanel.InfoPanelActivity
