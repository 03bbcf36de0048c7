package travel.nornerio.app.ui.views

/** AntiFraudView under the name its importers use. */
typealias AntiFraudView = travel.ticketless.app.ui.views.AntiFraudView
