package bindings

import android.view.View
import travel.ticketless.app.databinding.FragmentTicketListActiveBinding

/**
 * Binds a fragment's view to its layout binding, one layout per [kind]: 3 the active ticket
 * list's (fragment_ticket_list_active).
 */
class BindingFactories<T>(private val kind: Int) : (View) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View): T = when (kind) {
        3 -> FragmentTicketListActiveBinding.bind(view) as T
        else -> throw IllegalArgumentException("BindingFactories kind $kind")
    }
}
