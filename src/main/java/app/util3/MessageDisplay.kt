package app.util3

import android.content.Context
import android.net.Uri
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
}
