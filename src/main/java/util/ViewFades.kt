package util

import android.view.View

/** Fades [view] in over [duration] ms (app.util2's fadeIn). */
fun fadeIn(view: View, duration: Long) = app.util2.fadeIn(view, duration)
