package travel.nornerio.app.activities.disruptions

/** The disruptions screen's contract, under the names its first-commit importers use. */
object DisruptionsContract {
    object Model {
        typealias Disruption = travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption
    }
}
