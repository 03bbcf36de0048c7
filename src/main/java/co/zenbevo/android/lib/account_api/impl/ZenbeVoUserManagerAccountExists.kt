/*
 * Given a signed-in token, asks the account API on an io thread whether an account exists for the
 * email. Completion gives true.
 */
package co.zenbevo.android.lib.account_api.impl

import account.AccountRepository
import app.account.model.UserToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ZenbeVoUserManagerAccountExists(private val manager: ZenbeVoUserManager, private val email: String) : (UserToken) -> Single<Boolean> {

    override fun invoke(userToken: UserToken): Single<Boolean> {
        // A failed check counts as no account
        return (manager.config as AccountRepository).api
            .accountExists(userToken.token.getBearerHeader(), email)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toSingle { true }
            .onErrorReturn { false }
    }
}
