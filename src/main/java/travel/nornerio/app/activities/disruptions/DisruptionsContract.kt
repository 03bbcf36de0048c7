package travel.nornerio.app.activities.disruptions

/**
 * The disruptions screen's contract under the nornerio package its importers name;
 * its model is the ticketless twin's (travel.ticketless.app.activities.disruptions.DisruptionsContract).
 */
object DisruptionsContract {
    object Model {
        typealias Disruption = travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption
    }
}
