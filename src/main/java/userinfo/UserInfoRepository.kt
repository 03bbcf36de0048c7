package userinfo

import account.AccountApi
import app.account.model.UserToken
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The "Account Api" calls that the account manager runs for the signed-in user, each with the
 * user's token as the Authorization header and the user's account id.
 */
class UserInfoRepository(private val api: AccountApi) {

    /** True when an account with [email] exists; false when the server answers that none does (404, as the network error interceptor throws it), which the gift screen asks about. */
    fun accountExists(user: UserToken, email: String): Single<Boolean> =
        api.accountExists(user.token.value, email).toSingleDefault(true)
            .onErrorResumeNext { if (404 == ((it as? NetworkErrorException.Response)?.responseCode ?: (it as? retrofit2.HttpException)?.code())) Single.just(false) else Single.error(it) }

    fun deleteAccount(user: UserToken): Completable =
        api.deleteAccount(user.token.value, user.user.accountId)

    fun resendVerificationEmail(user: UserToken): Completable =
        api.resendVerification(user.token.value, user.user.accountId)
}
