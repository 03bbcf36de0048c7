/*
 * Holds the gifting recipient, which is null when none is chosen.
 */
package gifting

data class GiftingData(val recipient: String?)
