/*
 * Given a UserToken, sends the email, names and marketing opt-in to the account API on an io
 * thread. When the update completes, it builds the new UserInfo locally rather than fetching it.
 * The result emits whatever manager.storeUserInfo returns for that value.
 */
package co.zenbevo.android.lib.account_api.impl

import account.AccountRepository
import app.account.model.UserInfo
import app.account.model.UserToken
import app.account.update.AccountUpdateModel
import co.zenbevo.android.lib.account_api.model.ext.UpdateAccountRequestModelExt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ZenbeVoUserManagerUpdateUser(private val manager: ZenbeVoUserManager, private val updateModel: AccountUpdateModel) : (UserToken) -> Single<UserInfo> {

    override fun invoke(userToken: UserToken): Single<UserInfo> {
        return (manager.config as AccountRepository).run {
            api.updateAccount(
                userToken.token.authorizationHeader(),
                userToken.user.accountId,
                UpdateAccountRequestModelExt(email = updateModel.email, firstName = updateModel.firstName, lastName = updateModel.lastName, emailMarketingOptIn = updateModel.emailOptIn)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toSingle {
                    // Only the four sent fields change. Every other field keeps the value from the
                    // token's user.
                    userToken.user.copy(
                        firstName = updateModel.firstName,
                        lastName = updateModel.lastName,
                        email = updateModel.email,
                        emailOptIn = updateModel.emailOptIn,
                    )
                }
        }.flatMap { manager.storeUserInfo(it) }
    }
}
