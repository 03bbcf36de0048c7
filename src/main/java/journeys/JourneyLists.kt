package journeys

/** Holds the journey list a screen shows. */
interface JourneyListHolder {
    val model: Any
}

/** The journeys of one planner result. */
data class JourneyListState(val journeys: List<Any>)
