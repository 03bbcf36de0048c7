/*
 * wallet.ParcelWriter under the name its locationclient importers use.
 */
package locationclient

typealias ParcelWriter = wallet.ParcelWriter
