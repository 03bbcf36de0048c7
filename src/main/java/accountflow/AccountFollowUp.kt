package accountflow

import app.account.model.UserInfo
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A step of the sign-in chain on the fetched user, chosen by [kind]; [manager] is the user
 * manager. Kind 3 (LoginViewModel): stores the user's info where the app reads the signed-in user
 * from, and hands it on.
 */
class AccountFollowUp(private val manager: Any?, private val kind: Int) : Function<UserInfo, SingleSource<UserInfo>> {
    override fun apply(userInfo: UserInfo): SingleSource<UserInfo> = when (kind) {
        3 -> (manager as ZenbeVoUserManager).storeUserInfo(userInfo)
        else -> throw IllegalStateException("AccountFollowUp kind $kind")
    }
}
