package analyticsevents

import android.os.Bundle

/** Takes an analytics event by name with its parameters (Crashlytics' breadcrumb and "clx" receivers). */
fun interface EventReceiver {
    fun onEvent(name: String, params: Bundle)
}
