/*
 * Screen state for a failed gift send, holding the error, which may be null.
 */
package app.gift

data class GiftTicketErrorState(val error: Throwable?) : Renderer() {
  override fun toString(): String = "Error(error=$error)"
}
