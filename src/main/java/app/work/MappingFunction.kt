package app.work

import android.util.Base64
import app.account.model.UserToken
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentManagementSession
import io.reactivex.rxjava3.functions.Function

/**
 * The payments backend request for the signed-in user's [UserToken], as [TokenMapper] makes it:
 * kind 0 the payment definitions, any other kind the user's payment methods.
 */
class MappingFunction(private val owner: PaymentMethodRepo, private val kind: Int) : (UserToken) -> Any {
    override fun invoke(token: UserToken): Any = TokenMapper(owner, kind).invoke(token)

    /** Maps the payments backend's answers for the payment-method screens. */
    companion object {
        /** A management session's text: its session decoded from Base64 (default flags) as UTF-8. */
        @JvmField
        val SESSION_DECODER = Function<Any, String> {
            Base64.decode((it as PaymentManagementSession).session, Base64.DEFAULT).toString(Charsets.UTF_8)
        }
    }
}
