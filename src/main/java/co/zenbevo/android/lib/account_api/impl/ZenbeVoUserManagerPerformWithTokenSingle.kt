/*
 * Turns a Single action on a UserToken into one on a TokenModel. It pairs each given token with
 * the captured UserInfo.
 */
package co.zenbevo.android.lib.account_api.impl

import app.account.model.UserInfo
import app.account.model.UserToken
import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Single

internal class ZenbeVoUserManagerPerformWithTokenSingle<R : Any>(
    private val userInfo: UserInfo,
    private val function: (UserToken) -> Single<R>
) : (TokenModel) -> Single<R> {

    override fun invoke(token: TokenModel): Single<R> {
        return function(UserToken(token, userInfo))
    }
}
