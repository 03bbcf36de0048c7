package co.zenbevo.android.lib.account_api.impl

import app.account.model.AccountSource2
import app.account.model.UserToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Runs account actions with the signed-in user's token, through the account source. */
class AccountRepositoryImpl(val account: AccountSource2) {
    fun completeWithAccount(action: (UserToken) -> Completable): Completable = account.performWithUser(action)

    @Suppress("UNCHECKED_CAST")
    fun <R : Any> singleWithAccount(action: (UserToken) -> Single<R>): Single<R> =
        account.performWithToken(action) as Single<R>
}
