/*
 * On each text change, revalidates one of three create-account inputs chosen by kind, then
 * refreshes the fragment's form state: 0 is the first input, 1 the second, and any other value the
 * third.
 */
package susi.createaccount

import app.ui.text.TextChange
import io.reactivex.rxjava3.functions.Consumer
import travel.nornerio.app.activities.susi.common.createAccount.CreateAccountFragment

class CreateAccountConsumer(
    private val fragment: CreateAccountFragment,
    // Selects which input this instance validates.
    private val kind: Int,
) : Consumer<TextChange> {

    override fun accept(p: TextChange) {
        when (kind) {
            0 -> {
                fragment.validateFirstInput()
                // Every branch runs updateFormState after its validation, and the TextChange
                // itself is never read.
                CreateAccountFragment.updateFormState(fragment)
            }
            1 -> {
                fragment.validateSecondInput()
                CreateAccountFragment.updateFormState(fragment)
            }
            else -> {
                fragment.validateThirdInput()
                CreateAccountFragment.updateFormState(fragment)
            }
        }
    }
}
