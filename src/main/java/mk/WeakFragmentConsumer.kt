/*
 * Opens the privacy policy or terms link from the config for the create-password or sign-in
 * screen, reaching the fragment through a WeakReference so this handler does not keep it alive.
 */
package mk

import extensions.hideFragmentKeyboard
import helpers.openUrl
import java.lang.ref.WeakReference
import travel.nornerio.app.activities.susi.common.createPassword.CreatePasswordFragment
import travel.nornerio.app.activities.susi.common.signIn.SignInFragment

// kind 0 serves the create-password screen, any other kind the sign-in screen.
// option 0 opens the privacy policy, option 1 the terms.
class WeakFragmentConsumer(
    private val weakFragment: WeakReference<*>,
    private val kind: Int
) : (Int) -> Unit {
    /**
     * A cleared reference does nothing; a referent of another type than kind expects throws
     * ClassCastException.
     */
    override fun invoke(option: Int) {
        when (kind) {
            0 -> {
                val fragment = weakFragment.get() as CreatePasswordFragment?
                if (fragment != null) {
                    // The keyboard is hidden first, so any option other than 0 or 1 only hides it.
                    fragment.hideFragmentKeyboard()
                    val openUrlService = fragment.openUrlService
                    val configManager = fragment.configManager
                    when (option) {
                        0 -> openUrlService.openUrl(
                            configManager.config.accountPrivacyPolicyUrl2,
                            fragment.context
                        )
                        1 -> openUrlService.openUrl(
                            configManager.config.accountTermsUrl2,
                            fragment.context
                        )
                    }
                }
            }
            else -> {
                val fragment2 = weakFragment.get() as SignInFragment?
                if (fragment2 != null) {
                    // Same steps as above, reading the fragment's own url service and config.
                    fragment2.hideFragmentKeyboard()
                    val openUrlService2 = fragment2.openUrlService
                    val configManager2 = fragment2.configManager
                    when (option) {
                        0 -> openUrlService2.openUrl(
                            configManager2.config.accountPrivacyPolicyUrl2,
                            fragment2.context
                        )
                        1 -> openUrlService2.openUrl(
                            configManager2.config.accountTermsUrl2,
                            fragment2.context
                        )
                    }
                }
            }
        }
    }
}
