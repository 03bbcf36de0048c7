/*
 * Shows the ticket's reservations in a vertical list backed by the injected adapter, but only when
 * the config's bottom navigation tabs include "reservations"; otherwise the whole view is hidden.
 * When shown, it observes the shared activity view model's reservation state, converted by
 * ReservationsState.of, and scrolls to the position of each Enabled state while ignoring Disabled
 * ones.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.reservations

import android.os.Bundle
import android.view.View
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import components.ComponentHolder
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ticketing.TicketInfoStore
import app.ticketing.TicketViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentTicketDisplayReservationsBinding

internal class TicketReservationsFragment(
    internal val adapter: TicketInfoStore,
    private val configProvider: ComponentHolder
) : BaseNornerioFragment(R.layout.fragment_ticket_display_reservations) {

    private val viewModel by activityViewModel<TicketViewModel>()
    internal val binding by fragmentBinding(FragmentTicketDisplayReservationsBinding::bind)

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a constructor field that outlives the view, so it is detached here rather
        // than left on the destroyed RecyclerView.
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.recyclerView) {
            setHasFixedSize(false)

            layoutManager = LinearLayoutManager(requireContext())
            // The cast throws at view creation if the injected store is not a RecyclerView
            // adapter.
            adapter = this@TicketReservationsFragment.adapter as RecyclerView.Adapter<*>
        }

        val component = configProvider.config

        // An exact, case-sensitive match: tabs ["ticket", "reservations"] show the list,
        // ["ticket"] hides the root view.
        val isReservationsEnabled = component.bottomNavigationTabs.contains("reservations")

        when (isReservationsEnabled) {
            true -> viewModel.reservationsState.map(ReservationsState::of).observe(viewLifecycleOwner) {
                when (it) {
                    is ReservationsState.Disabled -> Unit
                    is ReservationsState.Enabled -> {
                        with(binding.recyclerView) {
                            smoothScrollToPosition(it.position)
                        }
                    }
                }
            }
            false -> binding.root.visibility = View.GONE
        }
    }
}
