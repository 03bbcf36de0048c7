package authactions

import app.auth.AuthManager
import app.auth.TokenState
import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.functions.Action

/**
 * Actions on the auth manager. Kind 3 ends the session once the sign-in providers have signed
 * out: the empty token is published, so the token state turns invalid and no token is stored.
 */
class AuthManagerAction(private val kind: Int, private val manager: AuthManager) : Action {
    override fun run() {
        when (kind) {
            3 -> manager.tokenSubject.onNext(TokenState(TokenModel.EMPTY))
            else -> throw IllegalStateException("AuthManagerAction kind $kind")
        }
    }
}
