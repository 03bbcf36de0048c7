/*
 * Puts one of two callback shapes behind a single (Any?) -> Any, chosen by kind. The casts assume
 * that function and input match that kind.
 */
package app.auth.result

import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Suppress("UNCHECKED_CAST")
class AuthCallbackWrapper(
    private val function: Function1<*, *>,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                (function as (AuthResult) -> Unit)(input as AuthResult)
                Unit
            }
            // Emits Unit once the completable built from the token has finished.
            else -> {
                val completable = (function as (TokenModel) -> Completable)(input as TokenModel)
                // The token callback runs as soon as this line executes. The completable it
                // returns is subscribed only when the returned Single is. An error from that
                // completable reaches the subscriber in place of Unit.
                Single.just(Unit).delaySubscription(completable)
            }
        }
    }
}
