/*
 * Serves AuthManager's subscriptions: mode 0 publishes the token loaded from the store as a
 * TokenState, and any other mode writes each TokenState's token back to the global store under
 * "token_model".
 */
package app.auth

import app.auth.api.TokenModelCodec
import app.store.StoreFactory
import co.zenbevo.android.lib.auth_api.TokenModel
import co.zenbevo.android.lib.persistence.store.StoreManager

class TokenCallback(@JvmField val manager: AuthManager, @JvmField val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                manager.tokenSubject.onNext(TokenState(value as TokenModel))
            }
            else -> {
                // Refreshing and error states return without a write, so the stored token stays as
                // it was.
                val state = (value as AuthState) as? TokenState
                val token = state?.tokenModel ?: return

                // An invalid token is stored as null.
                (manager.storage as StoreFactory).getStore(StoreManager.StoreType.GLOBAL).put(
                    "token_model",
                    token.takeIf(TokenModel::isValid),
                    TokenModelCodec.INSTANCE
                )
            }
        }
    }
}
