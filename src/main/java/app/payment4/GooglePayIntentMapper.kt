/*
 * Turns the intent returned by the Google Pay screen into a server authorization. It reads the
 * wallet token, or maps the screen's error status to a provider error. It then runs
 * LittlePayTokenHandler for the signed-in user through accountApi.performWithUser and emits the
 * same intent once that completes.
 */
package app.payment4

import android.content.Intent
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentProviderError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class GooglePayIntentMapper(
    val owner: GooglePayPaymentProvider,
    val method: PaymentMethodModel,
    val basket: BasketModel,
) : Function<Any, Single<Intent>> {

    override fun apply(item: Any): Single<Intent> {
        val intent = item as Intent

        // A missing GPAY_TOKEN means the screen failed. STATUS_ERROR 416 becomes UserCancelled and
        // 409 becomes Declined. Any other value, including the default 0 when the extra is absent,
        // becomes InternalError. The throw occurs inside flatMap, so the Single ends with that
        // error.
        val token = intent.getStringExtra("GPAY_TOKEN") ?: throw intent
            .getIntExtra("STATUS_ERROR", 0)
            .let {
                when (it) {
                    416 -> PaymentProviderError.UserCancelled.INSTANCE
                    409 -> PaymentProviderError.Declined.INSTANCE
                    else -> PaymentProviderError.InternalError.INSTANCE
                }
            }

        return with(owner) {
            accountApi.performWithUser(LittlePayTokenHandler(owner, intent, token, method, basket)).toSingle { intent }
        }
    }
}
