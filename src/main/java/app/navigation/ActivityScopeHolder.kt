package app.navigation

import android.app.Activity

/**
 * Holds the reserve flow's activity for its activity scope, so its fragments can find the
 * activity's navigation controller or finish it.
 */
class ActivityScopeHolder(val activity: Activity)
