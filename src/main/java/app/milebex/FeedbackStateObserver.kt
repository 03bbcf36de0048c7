/*
 * One callback class serves two observers of the feedback dialog: one closes the dialog once the
 * state turns hidden, and the other opens feedback for the delivered user, either in the app or as
 * a web form, as remote config decides.
 */
package app.milebex

import analytics.events.FeedbackState
import analytics.events.HiddenFeedbackState
import app.account.model.UserInfo
import app.config4.RemoteConfigSettings
import app.navigation.ActivityNavigator
import app.navigation.MainNavigator
import app.resource.ValueHolder
import app.util3.InAppFeedback
import travel.nornerio.app.activities.main.feedback.MileBexDialogFragment

// Kind 0 reacts to feedback state changes; any other kind handles the user info event of the feedback link.
class FeedbackStateObserver(
    val fragment: MileBexDialogFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as FeedbackState
                // Dismissing after the fragment manager has saved its state would throw, so a
                // hidden state arriving then leaves the dialog open.
                if (state is HiddenFeedbackState && !fragment.parentFragmentManager.isStateSaved) {
                    fragment.dismiss()
                }
            }
            else -> {
                val event = value as ValueHolder<*>
                // An event already handled here (handed again to a new observer) opens nothing.
                if (event.hasBeenHandled) return
                var userInfo = event.getContentIfNotHandled() as UserInfo?
                if (userInfo == null || !userInfo.isValid()) {
                    userInfo = null
                }
                val navigator = fragment.navigator as MainNavigator
                // The remote config flag alone picks in-app feedback over the web form.
                val inAppFeedback = (navigator.settings as RemoteConfigSettings).feedbackEnabled
                if (inAppFeedback) {
                    InAppFeedback.show(navigator.feedbackHost, navigator.activity, userInfo, navigator.settings, true, 240)
                } else {
                    val settings = navigator.settings as RemoteConfigSettings
                    val feedbackUrl = settings.feedbackFormUrl
                    // Without a valid user the form gets an empty email.
                    ActivityNavigator.openFeedbackForm(navigator.activity, feedbackUrl, userInfo?.email ?: "")
                }
            }
        }
    }
}
