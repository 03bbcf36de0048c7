package app.util3

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import links.LinkRepository

/**
 * Opens a web link in the browser through the link repository, from the caller's context when it
 * has one; false when no app can show the page.
 */
object MessageDisplay {
    @JvmStatic
    fun openUrl(links: LinkRepository, url: String, context: Context?): Boolean =
        if (context != null) links.openUrl(context, url) else links.open(url)

    @JvmStatic
    fun openUri(links: LinkRepository, uri: Uri, context: Context?) = openUrl(links, uri.toString(), context)

    @JvmStatic
    fun openWebPage(links: LinkRepository, url: String, context: Context?) = openUrl(links, url, context)

    @JvmStatic
    fun show(links: LinkRepository, url: String, context: Context?) = openUrl(links, url, context)

    /**
     * Opens a web link from the caller's context, a failure reported through the app's analytics;
     * false with no context, or when no app can show the page.
     */
    @JvmStatic
    fun show(analytics: analytics.AnalyticsTracker, url: String, context: Context?): Boolean =
        context != null && LinkRepository(context, analytics).openUrl(context, url)

    @JvmStatic
    fun browse(links: LinkRepository, url: String, context: Context?) = openUrl(links, url, context)

    @JvmStatic
    fun showMessage(links: LinkRepository, url: String, context: Context?) = openUrl(links, url, context)

    /**
     * The banner of a watched arrival row: while [active] (the row's live monitoring), a small
     * progress ring, and the "Stop watching" button, which runs [onStop].
     */
    @JvmStatic
    @Composable
    fun ArrivalMonitoring(active: Boolean = false, onStop: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (active) {
                CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
            }
            TextButton(onClick = onStop) {
                Text(stringResource(travel.nornerio.app.R.string.info_panel_stop_watching))
            }
        }
    }
}
