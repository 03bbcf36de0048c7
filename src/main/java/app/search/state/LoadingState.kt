package app.search.state

/** A search is running: the results screens hide their list, error and idle views meanwhile. */
object LoadingState : ComponentBase() {
    override fun toString(): String = "Loading"
}
