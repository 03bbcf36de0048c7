package app.search.state

/** The search screen with nothing to show (no search, no history): the loading indicator stays as it is. */
object EmptyState : ComponentBase() {
    override fun toString(): String = "Empty"
}
