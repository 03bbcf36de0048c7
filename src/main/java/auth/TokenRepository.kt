package auth

import app.auth.TokenApi
import app.auth.api.TokenModelCodec
import co.zenbevo.android.lib.auth_api.TokenModel
import co.zenbevo.android.lib.auth_api.models.ext.TokenModelExt
import co.zenbevo.android.lib.persistence.store.StoreManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.time.Clock
import java.time.Duration
import java.time.ZonedDateTime
import settings.AppSettings

/** The token endpoint's refresh call under the name the token kind uses. */
internal class TokenEndpoint(private val api: TokenApi) {
    fun refreshToken(
        clientId: String,
        clientSecret: String,
        grantType: String,
        refreshToken: String
    ): Single<TokenModelExt> = api.refreshAccessToken(clientId, clientSecret, grantType, refreshToken)
}

/** The token refresh's dependencies: the endpoint, the remote settings, the store and the clock. */
internal class TokenRepository(
    @JvmField val api: TokenEndpoint,
    private val appSettings: AppSettings,
    @JvmField val storeManager: StoreManager,
    @JvmField val clock: Clock
) {
    fun settings(): AppSettings = appSettings

    companion object {
        /** Expiry is now plus expiresIn seconds; missing tokens become empty strings. */
        @JvmStatic
        fun createTokenModel(
            repository: TokenRepository,
            ext: TokenModelExt,
            clientId: String,
            clientSecret: String
        ): TokenModel = TokenModel(
            ext.accessToken.orEmpty(),
            ZonedDateTime.now(repository.clock).plus(Duration.ofSeconds(ext.expiresIn)),
            ext.refreshToken.orEmpty(),
            ext.tokenType,
            clientId,
            clientSecret
        )

        /** Stores the model under "token_model" in the global store; an invalid token is stored as null. */
        @JvmStatic
        fun save(repository: TokenRepository, model: TokenModel) {
            repository.storeManager.getStore(StoreManager.StoreType.GLOBAL).put(
                "token_model",
                model.takeIf(TokenModel::isValid),
                TokenModelCodec.INSTANCE
            )
        }
    }
}

/** Where the token kind finds the repository and the store. */
internal class TokenProvider(
    @JvmField val repository: TokenRepository,
    @JvmField val storeManager: StoreManager
)

/** Kind 0: the refreshed response made a model with the current token's client credentials. */
internal class TokenFunctions(
    private val repository: TokenRepository,
    private val kind: Int,
    private val token: TokenModel
) : Function<TokenModelExt, TokenModel> {
    override fun apply(ext: TokenModelExt): TokenModel =
        TokenRepository.createTokenModel(repository, ext, token.clientId, token.clientSecret)
}

/** Kind 2: saves each refreshed model. */
internal class TokenConsumers(private val repository: TokenRepository, private val kind: Int) : Consumer<TokenModel> {
    override fun accept(model: TokenModel) {
        TokenRepository.save(repository, model)
    }
}

/** The refresh's outcome: every value maps to its constant. */
enum class TokenMappers : Function<Any, TokenMappers> {
    REFRESHED,
    FAILED;

    override fun apply(value: Any): TokenMappers = this
}
