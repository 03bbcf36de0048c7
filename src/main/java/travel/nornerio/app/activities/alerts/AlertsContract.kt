package travel.nornerio.app.activities.alerts

/**
 * The alerts screen's contract under the nornerio package its first-commit importers name; its
 * model is the ticketless twin's (travel.ticketless.app.activities.alerts.AlertsContract).
 */
object AlertsContract {
    object Model {
        typealias Alert = travel.ticketless.app.activities.alerts.AlertsContract.Model.Alert
    }
}
