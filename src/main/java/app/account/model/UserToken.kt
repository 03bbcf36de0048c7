/*
 * Pairs an auth token with the user info it belongs to.
 */
package app.account.model

import co.zenbevo.android.lib.auth_api.TokenModel

data class UserToken(val token: TokenModel, val user: UserInfo) {
    override fun toString(): String {
        return "UserTokenModel(token=$token, user=$user)"
    }
}
