package extensions

import android.view.View
import app.util3.resetAccessibilityLive

/** Lets the window insets pass on to this view's children (see resetAccessibilityLive). */
fun View.attachLiveAnnouncer() = resetAccessibilityLive()
