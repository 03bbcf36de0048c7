/*
 * Screen state for a failed recipient account check, holding its error.
 */
package app.gift

data class VerifyRecipientErrorState(val error: Throwable?) : Renderer() {
  override fun toString(): String = "VerifyRecipientError(error=$error)"
}
