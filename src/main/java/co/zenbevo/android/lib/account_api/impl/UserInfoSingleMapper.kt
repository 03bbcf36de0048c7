/*
 * Maps a UserInfo to the action's Single. A valid user runs it through whenAuthorized with a
 * token. An invalid user runs it with null instead of failing.
 */
package co.zenbevo.android.lib.account_api.impl

import app.account.model.UserInfo
import app.account.model.UserToken
import app.auth.impl.AuthRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class UserInfoSingleMapper<R : Any>(private val manager: ZenbeVoUserManager, private val function: (UserToken?) -> Single<R>)
    : Function<UserInfo, Single<R>> {

    override fun apply(t: UserInfo): Single<R> {
        return when(t.isValid()) {
            true -> (manager.api as AuthRepository).whenAuthorized(ZenbeVoUserManagerPerformWithOptionalTokenSingle(t, function))
            false -> function(null)
        }
    }
}
