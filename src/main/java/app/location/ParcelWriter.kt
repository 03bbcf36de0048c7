/*
 * Lets this package use the wallet ParcelWriter by name.
 */
package app.location

typealias ParcelWriter = wallet.ParcelWriter
