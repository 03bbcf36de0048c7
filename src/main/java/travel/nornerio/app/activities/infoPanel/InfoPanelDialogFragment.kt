package travel.nornerio.app.activities.infoPanel

/** InfoPanelDialogFragment under the name its importers use. */
typealias InfoPanelDialogFragment = travel.ticketless.app.activities.infoPanel.InfoPanelDialogFragment
