package app.payment3

import co.zenbevo.android.lib.payment.littlepay.mobile.impl.LittlePayError

/**
 * PaymentResultCallable's when-mapping of LittlePayError ordinals: 1 and 2 for the payment's own
 * errors (the card was declined), 0 for every other error.
 */
object OperatorListAction {
    @JvmField
    val littlePayErrorOrdinals: IntArray = IntArray(LittlePayError.entries.size).also {
        it[LittlePayError.PaymentTransientError.ordinal] = 1
        it[LittlePayError.PaymentPermanentError.ordinal] = 2
    }
}
