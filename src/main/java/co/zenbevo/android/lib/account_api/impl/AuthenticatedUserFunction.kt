/*
 * Turns the stored UserInfo that ZenbeVoUserManager.performWithTokenSingle reads into a Single: a
 * valid user runs the action through the auth manager's whenAuthorized, and an invalid one fails
 * with 401.
 */
package co.zenbevo.android.lib.account_api.impl

import app.account.model.UserInfo
import app.account.model.UserToken

import app.auth.AuthManager

import co.zenbevo.android.lib.networking.error.NetworkErrorException

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

import java.net.HttpURLConnection

class AuthenticatedUserFunction(
    val manager: ZenbeVoUserManager,
    val action: (UserToken) -> Any,
) : Function<UserInfo, Single<*>> {
    override fun apply(userInfo: UserInfo): Single<*> {
        return if (userInfo.isValid()) {
            (manager.api as AuthManager).whenAuthorized(
                ZenbeVoUserManagerPerformWithTokenSingle(userInfo) { token -> action(token) as Single<Any> }
            )
        } else {
            // An invalid user fails at once with an HTTP 401 response error and never reaches the
            // auth manager or the action.
            Single.error<Any>(
                NetworkErrorException.Response(HttpURLConnection.HTTP_UNAUTHORIZED, null, null)
            )
        }
    }
}
