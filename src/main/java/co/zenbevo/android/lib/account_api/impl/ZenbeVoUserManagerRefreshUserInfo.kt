/*
 * Given a token, fetches the user's info from the AccountRepository behind manager.config. The
 * cast throws when invoked if config is another type.
 */
package co.zenbevo.android.lib.account_api.impl

import account.AccountRepository
import app.account.model.UserInfo
import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Single

internal class ZenbeVoUserManagerRefreshUserInfo(private val manager: ZenbeVoUserManager) : (TokenModel) -> Single<UserInfo> {

    override fun invoke(token: TokenModel): Single<UserInfo> {
        return (manager.config as AccountRepository).fetchUserInfo(token)
    }
}
