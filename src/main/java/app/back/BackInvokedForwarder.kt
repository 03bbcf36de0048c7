/*
 * Forwards a platform back-invoked event to a stored target, choosing from the integer kind how
 * that target is called.
 */
package app.back

import android.window.OnBackInvokedCallback
import functions.ZeroArgFunction
import navigation.OperatorSortRule

class BackInvokedForwarder(
    val kind: Int,
    val target: Any,
) : OnBackInvokedCallback {

    // kind selects how the target handles the back event
    override fun onBackInvoked() {
        // Each branch casts target unchecked, so a kind that does not match the target's type
        // throws ClassCastException, and any kind other than 0, 1 or 2 reaches the last branch.
        when(kind) {
            0 -> (target as TicketNoteItem).handleBack()
            1 -> (target as Runnable).run()
            2 -> (target as ZeroArgFunction<Any?>).invoke()
            else -> (target as OperatorSortRule).onBackPressed()
        }
    }
}
