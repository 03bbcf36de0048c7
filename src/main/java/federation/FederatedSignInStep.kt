package federation

import app.auth.AuthManager
import app.auth.TicketAccount
import app.auth.TokenState
import app.auth.result.Success
import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A step of a federated (provider) sign-in, chosen by [kind]; [target] and [result] are what it
 * captured. Kind 29 (LoginViewModel, on the session's current token state; target the auth
 * manager, result the provider's Success): trades the provider's grant for the account's own
 * token at the token endpoint (the grant's value goes in the field the provider names, with its
 * extra fields), and makes that token the session's.
 */
class FederatedSignInStep(
    private val target: Any?,
    private val kind: Int,
    private val result: Any?,
) : Function<Any, SingleSource<TokenModel>> {

    override fun apply(state: Any): SingleSource<TokenModel> = when (kind) {
        29 -> {
            val authManager = target as AuthManager
            val success = result as Success
            val account = authManager.config as TicketAccount
            val fields = LinkedHashMap<String, String>()
            for ((name, value) in success.extraFields) {
                if (value != null) fields[name] = value.toString()
            }
            fields[success.grantParameter] = success.token.accessToken
            account.credentialStore.requestToken(
                success.authFederatedClientId,
                success.authFederatedClientSecret,
                "token",
                success.grantType,
                account.credentials.authRequestScopes,
                fields,
            ).map { account.buildTokenModel(it, success.authFederatedClientId, success.authFederatedClientSecret) }
                .doOnSuccess { authManager.tokenSubject.onNext(TokenState(it)) }
        }

        else -> throw IllegalStateException("FederatedSignInStep kind $kind")
    }
}
