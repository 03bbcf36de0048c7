/*
 * Screen state asking the user to confirm an address with no known account.
 */
package app.gift

data class VerifyRecipientState(val emailAddress: String) : Renderer() {
  override fun toString(): String = "VerifyRecipient(emailAddress=$emailAddress)"
}
