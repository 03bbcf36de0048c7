package app.auth.api

import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The signed-in token as the account code uses it; AuthManager implements it. */
interface AuthRepository {
    /** Whether the current token is valid, published on each change. */
    val tokenChanges: Observable<Boolean>

    /** Runs [operation] with a valid token, refreshing it first when it is about to expire. */
    fun <T : Any> whenAuthorized(operation: (TokenModel) -> Single<T>): Single<T>
}
