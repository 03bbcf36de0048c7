package app.navigation

import android.app.Activity
import app.reservations2.ReservationApi

/**
 * Holds the reserve flow's activity for its activity scope, so its fragments can find the
 * activity's navigation controller or finish it. The reserve module also binds it as
 * [ReservationApi].
 */
open class ActivityScopeHolder(val activity: Activity) : ReservationApi
