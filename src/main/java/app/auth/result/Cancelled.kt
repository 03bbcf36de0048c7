/*
 * Cancelled auth outcome, recording only the provider it came from.
 */
package app.auth.result

data class Cancelled(val provider: AuthProvider) : AuthResult()
