/*
 * Successful auth outcome: the token plus the grant and federated client values. extraFields is
 * empty unless given.
 */
package app.auth.result

import co.zenbevo.android.lib.auth_api.TokenModel

data class Success(
        val provider: AuthProvider,
        val token: TokenModel,
        val grantType: String,
        val grantParameter: String,
        val authFederatedClientId: String,
        val authFederatedClientSecret: String,
        val extraFields: Map<String, Any?> = emptyMap()
) : AuthResult()
