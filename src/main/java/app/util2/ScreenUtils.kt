/*
 * Three separate helpers. A card switches its icon, title and subtitle between two fixed resource
 * ids on isEnabled. A label property names each PresenceKind case. A screen-view logger reports to
 * Firebase Analytics and to the app's tracker.
 */
package app.util2

import android.app.Activity
import android.os.Bundle
import analytics.FirebaseAnalyticsTracker
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.util3.ContactItem
import co.zenbevo.android.lib.agencies_api.PresenceKind
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsTracker

/**
 * Shows a clickable item whose icon, title and subtitle depend on [isEnabled].
 */
@Composable
fun StatusToggleCard(isEnabled: Boolean, onClick: () -> Unit) {
    Box(Modifier.wrapContentSize()) {
        val itemModifier = Modifier.padding(12.dp)
        // The icon, the title and the subtitle each pick one of two resource ids from isEnabled.
        // ContactItem then receives them with a 12 dp padding modifier.
        val icon = painterResource(
            when (isEnabled) {
                true -> 2131231006
                false -> 2131231007
            }
        )
        val title = getString(
            when (isEnabled) {
                true -> 2132018560
                false -> 2132018559
            }
        )
        val subtitle = when (isEnabled) {
            true -> getString(2132017277)
            false -> getString(2132017276)
        }
        ContactItem(
            itemModifier,
            icon,
            title,
            subtitle,
            onClick = onClick
        )
    }
}

/**
 * Every label is exactly its case name. The when has no else branch, so each new PresenceKind case
 * needs a branch here.
 */
val PresenceKind.label: String
    get() = when (this) {
        PresenceKind.GooglePlus -> "GooglePlus"
        PresenceKind.Telephone -> "Telephone"
        PresenceKind.Minicom -> "Minicom"
        PresenceKind.SMS -> "SMS"
        PresenceKind.Fax -> "Fax"
        PresenceKind.Email -> "Email"
        PresenceKind.WebPage -> "WebPage"
        PresenceKind.PostalAddress -> "PostalAddress"
        PresenceKind.Twitter -> "Twitter"
        PresenceKind.Facebook -> "Facebook"
        PresenceKind.LinkedIn -> "LinkedIn"
        PresenceKind.Pinterest -> "Pinterest"
        PresenceKind.YouTube -> "YouTube"
        PresenceKind.Medium -> "Medium"
        PresenceKind.Instagram -> "Instagram"
        PresenceKind.Slack -> "Slack"
        PresenceKind.Skype -> "Skype"
        PresenceKind.Tumblr -> "Tumblr"
        PresenceKind.Flickr -> "Flickr"
        PresenceKind.FourSquare -> "FourSquare"
        PresenceKind.Vimeo -> "Vimeo"
        PresenceKind.Reddit -> "Reddit"
        PresenceKind.RSS -> "RSS"
        PresenceKind.Unsupported -> "Unsupported"
    }

/**
 * Reports a screen view to Firebase Analytics and to this tracker.
 */
fun AnalyticsTracker.logScreenView(activity: Activity, screenName: String) {
    // The receiver must be a FirebaseAnalyticsTracker, because any other AnalyticsTracker makes
    // this cast throw ClassCastException. Its context supplies the FirebaseAnalytics instance.
    val tracker = this as FirebaseAnalyticsTracker
    val firebase = FirebaseAnalytics.getInstance(tracker.context)
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
    // The screen class is the simple name of the activity's runtime class, so a subclass reports
    // its own name.
    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity::class.java.simpleName)
    firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    // After the Firebase SCREEN_VIEW event, the same screen name is sent again through the
    // tracker's own logEvent under the event name "screen".
    tracker.logEvent("screen") {
        "screen" to screenName
    }
}
