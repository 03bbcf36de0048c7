package app.intents

import android.content.Intent
import co.zenbevo.android.lib.payment.littlepay.mobile.impl.LittlePayError

/** Typed intent-extra reads of API 33 and later (Intent.getSerializableExtra with the class). */
object IntentExtras {
    /** The LittlePay payment page's error, returned under "PAYPAL_ERROR". */
    fun readError(intent: Intent): LittlePayError? =
        intent.getSerializableExtra("PAYPAL_ERROR", LittlePayError::class.java)
}
