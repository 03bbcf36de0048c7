package agency.info

import activityresult.PermissionRequester
import android.content.Intent
import app.account.model.UserInfo
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel

/** What the agency-info screen reports to its host (app.navigation.AgencyInfoCallbacks). */
interface AgencyInfoListener {
    /** A custom link was tapped; [permissionRequester] launches a screen that answers. */
    fun onCustomLinkTapped(customLink: AgencyCustomLinkModel, title: String?, permissionRequester: PermissionRequester<Intent>?)

    fun onShown()

    fun onHidden()

    /** The support link was asked for; [handler] runs when no link or email could be opened. */
    fun onLinkRequested(userInfo: UserInfo?, handler: AgencyInfoHandler)
}
