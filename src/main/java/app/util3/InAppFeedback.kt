package app.util3

import android.app.Activity
import app.account.model.UserInfo
import app.config4.RemoteConfigSettings
import app.links.AppUrlOpener
import app.navigation.ActivityNavigator

/** The in-app feedback route of the rating prompt: the support portal, or else the feedback email. */
object InAppFeedback {

    /**
     * Opens the support portal through [host] when the settings enable it, else the feedback email
     * to the support address. [userInfo] goes along when [withUser] is set. [requestCode] is the
     * request the feedback screen would answer; neither route answers. Returns whether one opened.
     */
    fun show(host: AppUrlOpener, activity: Activity, userInfo: UserInfo?, settings: RemoteConfigSettings, withUser: Boolean, requestCode: Int): Boolean {
        val user = userInfo.takeIf { withUser }
        return when (settings.supportPortalEnabled) {
            true -> MessageDisplay.openSupportPortal(host, activity, user, settings)
            false -> ActivityNavigator.sendFeedbackEmail(activity, settings.supportEmailAddress, user?.accountId ?: "")
        }
    }
}
