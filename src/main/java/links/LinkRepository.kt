package links

import analytics.AnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.zenbevo.android.lib.firebase_utx.crashlytics.reportError

/**
 * Opens the app's web links (terms, help and sign-up pages) in the browser, and logs the link
 * actions of the operator list. Koin serves one, built with the application context.
 */
class LinkRepository(private val context: Context, private val analytics: AnalyticsTracker) {

    fun open(url: String): Boolean = openUrl(context, url)

    fun urlOpenAction(url: String): Boolean = openUrl(context, url)

    /** False when no app can show the page; the failure is reported. */
    fun openUrl(context: Context, url: String): Boolean =
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (exception: ActivityNotFoundException) {
            reportError(context, exception, false)
            false
        }

    fun logOperatorListErrorRetryAction() = analytics.logEvent("operator_list_error_retry")
}
