package planner

/** Presents one planned journey: [model] is the journey the journey view is built from ([JourneyViewState]). */
open class JourneyPresenter(val model: Any)

/** What the journey view shows: the presenter's journey [model]. */
data class JourneyViewState(val model: Any)
