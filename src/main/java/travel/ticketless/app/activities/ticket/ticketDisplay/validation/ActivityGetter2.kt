/*
 * Supplies the fragment's host activity on each call, throwing IllegalStateException when the
 * fragment is not attached.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityGetter2(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()

}
