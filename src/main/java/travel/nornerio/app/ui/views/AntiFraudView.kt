package travel.nornerio.app.ui.views

/** AntiFraudView under the name its first-commit importers use. */
typealias AntiFraudView = travel.ticketless.app.ui.views.AntiFraudView
