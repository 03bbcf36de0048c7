package app.util3

import android.content.Context
import app.account.model.UserInfo
import app.config4.RemoteConfigSettings
import links.LinkRepository

/**
 * Opens the support portal: its contact page for a signed-in user, else its front page. False when
 * no app can show it.
 */
fun MessageDisplay.openSupportPortal(links: LinkRepository, context: Context?, userInfo: UserInfo?, config: RemoteConfigSettings): Boolean =
    openUrl(links, if (userInfo != null) config.supportPortalContactEndpoint else config.supportPortalEndpoint, context)
