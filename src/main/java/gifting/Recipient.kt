/*
 * Pairs an email with its lookup verdict, where null means unknown.
 */
package gifting

data class Recipient(val emailAddress: String, val valid: Boolean?)
