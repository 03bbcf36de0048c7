package subscribers

import app.task.GooglePayPaymentMethod
import com.google.android.gms.wallet.IsReadyToPayRequest
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Kind 18: whether Stripe's Google Pay handler ([owner]) can pay on this device: Google Pay's
 * readiness for card payments (a failed check counts as not ready).
 */
class SubscribeAction(val kind: Int, val owner: Any) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        check(kind == 18) { "SubscribeAction kind $kind is not used by the app" }
        val handler = owner as GooglePayPaymentMethod
        val request = IsReadyToPayRequest.fromJson(handler.jsonFactory.createIsReadyToPayRequest().toString())
        handler.paymentsClient.isReadyToPay(request).addOnCompleteListener { task ->
            emitter.onSuccess(task.isSuccessful && task.result == true)
        }
    }
}
