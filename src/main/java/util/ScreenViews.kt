package util

import android.app.Activity
import app.analytics.AnalyticsTracker
import app.util2.logScreenView as logScreenViewOf

/** Reports a screen view (app.util2's logScreenView) for the callers that import it from here. */
fun AnalyticsTracker.logScreenView(activity: Activity, screenName: String) = logScreenViewOf(activity, screenName)
