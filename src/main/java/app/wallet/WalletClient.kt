/*
 * Makes wallet.WalletClient and wallet.WalletService reachable from app.wallet under their own
 * names.
 */
package app.wallet

typealias WalletClient = wallet.WalletClient

typealias WalletService = wallet.WalletService
