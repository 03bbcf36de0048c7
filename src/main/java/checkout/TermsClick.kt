/*
 * A checkout event that carries one url and compares by value.
 */
package checkout

data class TermsClick(val url: String) : EventBase()
