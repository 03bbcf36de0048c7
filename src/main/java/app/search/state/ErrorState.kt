/*
 * Holds the failure behind an error state; the throwable may be null.
 */
package app.search.state

/** Something broke */
data class ErrorState(
  val throwable: Throwable?
) : ComponentBase() {
  override fun toString(): String = "Error(throwable=$throwable)"
}
