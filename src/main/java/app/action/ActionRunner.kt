/*
 * Wraps an optional zero-argument action as a Runnable. The kind fixed at construction decides
 * whether a missing action is tolerated or throws when run.
 */
package app.action

import app.function.ZeroArgFunction
import co.zenbevo.android.lib.payment.littlepay.mobile.impl.LittlePayMobilePaymentActivity
import co.zenbevo.android.lib.travel_tokens.contactless.ContactlessTravelTokenRegistrationActivity

internal class ActionRunner(private val action: ZeroArgFunction?, private val kind: Int) : Runnable {
    override fun run() {
        // kind picks the call site this runner was made for; only 4, 5, 6 and 9 accept a missing action
        when (kind) {
            // These kinds, like 7, 8, 14 and any unlisted value, force the action with !!, so a
            // null action throws NullPointerException when run.
            0, 1, 2, 3, 10, 11, 12, 13 -> {
                action!!()
            }
            4, 5, 6, 9 -> action?.invoke()
            7, 8 -> {
                LittlePayMobilePaymentActivity.Companion
                action!!()
            }
            14 -> {
                ContactlessTravelTokenRegistrationActivity.CANCELED_RESULT_CODE
                action!!()
            }
            else -> {
                ContactlessTravelTokenRegistrationActivity.CANCELED_RESULT_CODE
                action!!()
            }
        }
    }
}
