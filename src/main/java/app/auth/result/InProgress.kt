/*
 * Auth outcome for an attempt still under way with this provider.
 */
package app.auth.result

data class InProgress(val provider: AuthProvider) : AuthResult()
