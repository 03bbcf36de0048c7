package app.work

import android.util.Base64
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentManagementSession
import io.reactivex.rxjava3.functions.Function

/** Maps the payments backend's answers for the payment-method screens. */
object MappingFunction {
    /** A management session's text: its session decoded from Base64 (default flags) as UTF-8. */
    @JvmField
    val SESSION_DECODER = Function<Any, String> {
        Base64.decode((it as PaymentManagementSession).session, Base64.DEFAULT).toString(Charsets.UTF_8)
    }
}
