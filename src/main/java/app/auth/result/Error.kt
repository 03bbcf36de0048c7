/*
 * Failed auth outcome for a provider, with a cause that may be null.
 */
package app.auth.result

data class Error(val provider: AuthProvider, val error: Throwable?) : AuthResult()
