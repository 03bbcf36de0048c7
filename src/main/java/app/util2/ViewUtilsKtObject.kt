package app.util2

import android.view.View

/** The view fades of ViewUtilsKt.kt (View.fadeIn/View.fadeOut), for callers that name the class app.util2.ViewUtilsKt (ViewUtils.kt, whose facade had that name, is ViewUtilsText on the JVM). */
object ViewUtilsKt {
    /** Fades [view] in over [duration] ms (it shows first, from transparent). */
    fun fadeIn(view: View, duration: Long) = view.fadeIn(duration)

    /** Fades [view] out with the default duration, then hides it. */
    fun fadeOut(view: View) = view.fadeOut()
}
