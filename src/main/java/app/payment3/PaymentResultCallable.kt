/*
 * Turns a returned payment intent into a result or a thrown PaymentProviderError, with kind
 * choosing which extras to read. Kind 0 returns the SESSION_ID string or throws an error mapped
 * from the stored error enum. Any other kind returns a Configured built from STRIPE_METHOD_ID and
 * its card extras.
 */
package app.payment3

import android.content.Intent
import android.os.Build
import app.intents.IntentExtras
import auth.result.Configured
import co.zenbevo.android.lib.payment.littlepay.mobile.impl.LittlePayError
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentProviderError
import java.util.concurrent.Callable

class PaymentResultCallable : Callable<Any> {
    val kind: Int
    val intent: Intent
    constructor(kind: Int, intent: Intent) {
        this.kind = kind
        this.intent = intent
    }

    @Throws(Exception::class)
    override fun call(): Any {
        when (kind) {
            0 -> {
                val sessionId = intent.getStringExtra("SESSION_ID")
                if (sessionId != null) {
                    return sessionId
                }
                var errorType: LittlePayError? = null
                // From API 33 the error is read through IntentExtras.readError. Older versions use
                // the untyped getSerializableExtra and drop any value that is not a
                // LittlePayError.
                if (Build.VERSION.SDK_INT >= 33) {
                    errorType = IntentExtras.readError(intent) as LittlePayError?
                } else {
                    val obj = intent.getSerializableExtra("PAYPAL_ERROR")
                    if (obj is LittlePayError) {
                        errorType = obj
                    } else {
                        errorType = null
                    }
                }
                val error: PaymentProviderError =
                    when (if (errorType == null) -1 else OperatorListAction.littlePayErrorOrdinals[errorType!!.ordinal]) {
                        1, 2 -> PaymentProviderError.Declined.INSTANCE
                        else -> PaymentProviderError.InternalError.INSTANCE
                    }
                throw error
            }

            else -> {
                val accountId = intent.getStringExtra("STRIPE_METHOD_ID")
                if (accountId != null) {
                    // Brand and last four digits may be null; only the method id is required.
                    return Configured(accountId, intent.getStringExtra("STRIPE_CARD_BRAND"), intent.getStringExtra("STRIPE_LAST_4"))
                }
                throw PaymentProviderError.InternalError.INSTANCE
            }
        }
    }
}
