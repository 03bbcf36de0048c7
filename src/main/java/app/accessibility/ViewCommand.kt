package app.accessibility

import android.view.View

/** An accessibility action on a pager: back one page. */
fun interface ViewCommand {
    fun performPrevious(view: View): Boolean
}
