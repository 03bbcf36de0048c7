package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

/** The arrivals panel's adapter (app.arrivals.panel.InfoPanelAdapter), under the name the row lambdas take it by. */
typealias ArrivalsAdapter = app.arrivals.panel.InfoPanelAdapter
