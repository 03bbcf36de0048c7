package requests

import account.AccountRepository
import app.account.model.UserInfo
import app.auth.AuthManager
import app.auth.RefreshingState
import app.auth.TokenState
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.MaybeOnSubscribe

/**
 * Kind 11 fetches the signed-in user's info from the account API with the current token and stores
 * it ([userInfo] is the user stored before). Signed out (no token), it completes without a value.
 */
class UserInfoRequest(
    private val manager: ZenbeVoUserManager,
    private val kind: Int,
    private val userInfo: UserInfo?,
) : MaybeOnSubscribe<UserInfo> {

    override fun subscribe(emitter: MaybeEmitter<UserInfo>) {
        when (kind) {
            11 -> {
                val authManager = manager.api as AuthManager
                val signedIn = when (val state = authManager.tokenSubject.value) {
                    is TokenState -> state.tokenModel.hasTokens()
                    is RefreshingState -> state.currentToken.hasTokens()
                    else -> false
                }
                if (!signedIn) {
                    emitter.onComplete()
                    return
                }
                emitter.setDisposable(
                    authManager.whenAuthorized { token -> (manager.config as AccountRepository).fetchUserInfo(token) }
                        .flatMap { manager.storeUserInfo(it) }
                        .subscribe(emitter::onSuccess, emitter::onError)
                )
            }
            else -> throw IllegalStateException("UserInfoRequest kind $kind")
        }
    }
}
