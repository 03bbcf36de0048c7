package steps

/** Which step of a multi-step screen is selected (by index; -1 before the first selection). */
class StepSelector {
    var selected: Int = -1
        private set

    fun select(index: Int) {
        selected = index
    }
}
