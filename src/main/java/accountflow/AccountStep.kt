package accountflow

import app.account.model.UserInfo
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A step of the sign-in chain after the token, chosen by [kind]; [manager] is the user manager.
 * Kind 2 (LoginViewModel, on the new token): fetches the signed-in user's info.
 */
class AccountStep(private val manager: Any?, private val kind: Int) : Function<Any, SingleSource<UserInfo>> {
    override fun apply(value: Any): SingleSource<UserInfo> = when (kind) {
        2 -> (manager as ZenbeVoUserManager).refreshUserInfo()
        else -> throw IllegalStateException("AccountStep kind $kind")
    }
}
