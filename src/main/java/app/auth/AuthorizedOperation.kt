package app.auth

import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Runs an operation that needs authorisation with the token that AuthManager.whenAuthorized took. */
class AuthorizedOperation<T : Any>(private val operation: (TokenModel) -> Single<T>) : Function<TokenModel, SingleSource<T>> {
    override fun apply(token: TokenModel): SingleSource<T> = operation(token)
}
