package journey

/** What the journey planner panel does on a back press (step back through its screens or close). */
interface JourneyNodeAction {
    fun onBackPressed()
}
