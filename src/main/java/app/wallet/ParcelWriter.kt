/*
 * Makes wallet.ParcelWriter reachable from the app.wallet package under the same name.
 */
package app.wallet

typealias ParcelWriter = wallet.ParcelWriter
