/*
 * Turns a Completable action on a UserToken into one on a TokenModel. It pairs each given token
 * with the captured UserInfo.
 */
package co.zenbevo.android.lib.account_api.impl

import app.account.model.UserInfo
import app.account.model.UserToken
import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Completable

internal class ZenbeVoUserManagerPerformWithTokenCompletable(
    private val userInfo: UserInfo,
    private val function: (UserToken) -> Completable
) : (TokenModel) -> Completable {

    override fun invoke(token: TokenModel): Completable {
        return function(UserToken(token, userInfo))
    }
}
