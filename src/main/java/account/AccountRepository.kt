/*
 * Fetches the signed-in user's account data from AccountApi and converts each API model into a
 * UserInfo stamped with the time from the injected clock. The companion's toUserInfo is static,
 * but it still needs a repository to get that clock.
 */
package account

import app.account.model.AccountSource
import app.account.model.UserInfo
import app.config.ConfigHolder
import app.util2.DateTimeUtils
import co.zenbevo.android.lib.account_api.model.ext.UserInfoModelExt
import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Clock
import java.net.URL

class AccountRepository(
        val source: ConfigHolder,
        val api: AccountApi,
        val clock: Clock
) : AccountSource {

    /** The app's config holder, as the forgot-password screen reads the account client id from it. */
    val configManager: ConfigHolder
        get() = source

    /**
     * Sends only the token's access token to getCurrentUser. Both the subscription and the mapping
     * run on the IO scheduler, so the UserInfo is also emitted on an IO thread.
     */
    fun fetchUserInfo(tokenModel: TokenModel): Single<UserInfo> {
        return api.getCurrentUser(tokenModel.accessToken).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map {
            toUserInfo(this, it)
        }
    }

    companion object {
        @JvmStatic
        fun toUserInfo(repository: AccountRepository, ext: UserInfoModelExt): UserInfo {
            val userId = ext.accountId
            // A null picture or profile string gives a null URL. A non-null string that is not a
            // valid URL makes the URL constructor throw, which fails the Single.
            val photo = if (ext.picture != null) URL(ext.picture) else null
            val avatar = if (ext.profile != null) URL(ext.profile) else null
            // This is the mapping time, not a server time, and it becomes the UserInfo timestamp.
            val fetchTimestamp = DateTimeUtils.now(repository.clock)

            return UserInfo(
                    accountId = userId,
                    firstName = ext.firstName,
                    lastName = ext.lastName,
                    email = ext.email,
                    emailVerified = ext.emailVerified,
                    emailOptIn = ext.emailOptIn,
                    roles = ext.roles,
                    picture = photo,
                    profile = avatar,
                    noAdverts = ext.noAdverts,
                    timestamp = fetchTimestamp
            )
        }
    }
}
