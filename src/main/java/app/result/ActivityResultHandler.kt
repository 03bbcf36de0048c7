package app.result

import android.app.Activity

/** A screen the agency info screen hands an activity to start from (AgencyInfoHandler kind 5). */
fun interface ActivityResultHandler {
    fun launch(activity: Activity)
}
