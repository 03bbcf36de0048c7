package travel.nornerio.app.activities.alerts

/**
 * The alerts screen's contract under the name its importers use: its alert model is
 * the one of travel.ticketless.app.activities.alerts.AlertsContract.
 */
class AlertsContract {
    class Model {
        typealias Alert = travel.ticketless.app.activities.alerts.AlertsContract.Model.Alert
    }
}
