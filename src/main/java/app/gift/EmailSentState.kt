/*
 * Screen state carrying the address a gift was successfully sent to.
 */
package app.gift

data class EmailSentState(val emailAddress: String) : Renderer() {
  override fun toString(): String = "Success(emailAddress=$emailAddress)"
}
