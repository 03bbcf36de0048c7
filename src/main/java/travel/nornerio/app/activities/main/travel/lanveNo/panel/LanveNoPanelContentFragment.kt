package travel.nornerio.app.activities.main.travel.lanveNo.panel

/** LanveNoPanelContentFragment under the name its importers use. */
typealias LanveNoPanelContentFragment = travel.ticketless.app.activities.main.travel.lanveNo.panel.LanveNoPanelContentFragment
