/*
 * Checkout item holding a zero-cost flag and a terms URL string.
 */
package checkout

data class Terms(val zeroCost: Boolean, val termsUrl: String) : CheckoutItem(6)
