/*
 * Result state for a failure, holding the optional throwable behind it.
 */
package app.journey.results

data class ErrorState(val throwable: Throwable?) : ResultsState() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
