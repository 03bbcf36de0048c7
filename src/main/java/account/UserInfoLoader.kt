/*
 * Runs the steps of loading user info as one Rx Function switched by mode. It can watch the stored
 * user's validity, fetch through the account manager, or fetch through the repository with a
 * token.
 */
package account

import app.account.model.UserInfo
import co.zenbevo.android.lib.account_api.impl.UserAccountManager
import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class UserInfoLoader
/**
 * @param mode the operation index to be used internally.
 */
(val service: UserAccountManager, val mode: Int) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        when (mode) {
            0 -> {
                // A true flag turns the stored user info stream into its isValid values. A false
                // flag is passed on as a one-item Observable.
                return when (val token = t as Boolean) {
                    true -> {
                        service.observeStoredUserInfo().map(StateMapper.USER_KEY)
                    }
                    false -> {
                        Observable.just(token)
                    }
                }
            }
            1 -> {
                val user = t as UserInfo

                // ERROR is emitted as-is with no fetch, and EMPTY fetches with a null user.
                return if (user == UserInfo.ERROR) {
                    Single.just(user)
                } else if (user == UserInfo.EMPTY) {
                    UserAccountManager.fetchUserInfo(service, null)
                } else {
                    UserAccountManager.fetchUserInfo(service, user)
                }
            }
            else -> {
                return (service.config as AccountRepository).fetchUserInfo(t as TokenModel)
            }
        }
    }
}
