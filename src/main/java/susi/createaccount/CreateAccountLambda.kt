/*
 * Forwards one event to CreateAccountFragment by kind: 0 and 1 submit the form, while 2, 3 and any
 * other value pass the text of the first, second and third input.
 */
package susi.createaccount

import app.ui.text.TextChange
import travel.nornerio.app.activities.susi.common.createAccount.CreateAccountFragment

class CreateAccountLambda(
    private val fragment: CreateAccountFragment,
    // Selects which fragment callback this instance forwards to.
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The casts only check the argument type: a non-Unit for kind 0 or a non-Int for
                // kind 1 throws before submit runs.
                p1 as Unit
                fragment.submit()
            }
            1 -> {
                p1 as Int
                fragment.submit()
            }
            2 -> fragment.onFirstInputChanged((p1 as TextChange).text.toString())
            3 -> fragment.onSecondInputChanged((p1 as TextChange).text.toString())
            else -> fragment.onThirdInputChanged((p1 as TextChange).text.toString())
        }
    }
}
