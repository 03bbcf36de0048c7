package accountapi

import app.auth.AuthManager
import app.auth.TicketAccount
import app.config4.RemoteConfigSettings
import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The account's password sign-in at the token endpoint (TokenApi's connect/token, password grant),
 * with the app's client id, secret and scopes from the remote config.
 */
class UserApi(private val authManager: AuthManager) {

    private val account: TicketAccount
        get() = authManager.config as TicketAccount

    /** The config the sign-in takes its client and scopes from, as it stands when subscribed. */
    fun observeConfiguration(): Observable<RemoteConfigSettings> = Observable.fromCallable { account.credentials }

    /** Trades [email] and [password] for the account's token; wrong credentials fail with the server's error. */
    fun signIn(configuration: RemoteConfigSettings, email: String, password: String): Single<TokenModel> {
        val clientId = configuration.authClientId
        val clientSecret = configuration.authClientSecret
        return account.credentialStore.requestPasswordToken(
            clientId, clientSecret, email, password, "token", "password", configuration.authRequestScopes,
        ).map { account.buildTokenModel(it, clientId, clientSecret) }
    }
}
