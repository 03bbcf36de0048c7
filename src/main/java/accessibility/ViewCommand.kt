package accessibility

import android.view.View

/** An accessibility action on a view: moves a pager one page on. */
fun interface ViewCommand {
    fun advancePage(v: View): Boolean
}
