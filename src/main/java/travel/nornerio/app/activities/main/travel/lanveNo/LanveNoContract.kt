package travel.nornerio.app.activities.main.travel.lanveNo

/** The journey planner's contract: the names its errors go by. */
object LanveNoContract {

    /** The planner's error mapping (app.journey.nodelist.LanveNoErrorMapper tells these apart). */
    object ErrorMapper {

        /** Origin and destination are the same place, so no journey is planned. */
        typealias JourneyTooShortException = `LanveNoContract$ErrorMapper$JourneyTooShortException`
    }
}
