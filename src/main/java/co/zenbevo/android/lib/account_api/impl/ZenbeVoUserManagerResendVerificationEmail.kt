/*
 * Given a UserToken, asks the account API on an io thread to send the verification email again. It
 * uses the bearer header and account id.
 */
package co.zenbevo.android.lib.account_api.impl

import account.AccountRepository
import app.account.model.UserToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ZenbeVoUserManagerResendVerificationEmail(private val manager: ZenbeVoUserManager) : (UserToken) -> Completable {

    override fun invoke(userToken: UserToken): Completable {
        return (manager.config as AccountRepository).api
            .resendVerification(userToken.token.getBearerHeader(), userToken.user.accountId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
