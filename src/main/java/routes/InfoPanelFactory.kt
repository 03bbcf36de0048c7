package routes

/** The disruptions screen's route row under the name the ticketless disruptions screen uses. */
typealias InfoPanelFactory = infopanel.InfoPanelFactory
