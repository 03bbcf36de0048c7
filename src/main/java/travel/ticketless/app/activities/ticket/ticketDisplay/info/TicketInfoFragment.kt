/*
 * Shows the ticket's details in a vertical list backed by the injected item source. The ticket
 * barcode and the user info state are combined, and each combined value passes the ticket, user
 * info and list context to that source. Both view models are scoped to the host activity, so other
 * fragments of the same activity share them. The list drops its adapter when the view is
 * destroyed.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.info

import account.BaseViewModel
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.livedata.combineLatest
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ticketing.ApplicationViewModel
import app.ticketing.ItemSource
import app.ticketing.TicketViewModel
import app.ticketing.ticketBarcode
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentTicketDisplayInfoBinding

class TicketInfoFragment(internal val adapter: ItemSource) :
    BaseNornerioFragment(R.layout.fragment_ticket_display_info) {

    private val viewModel: ApplicationViewModel by activityViewModel<TicketViewModel>()
    private val infoViewModel: BaseViewModel by activityViewModel<BaseViewModel>()
    internal val binding by fragmentBinding(FragmentTicketDisplayInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
            // The injected item source must also be a RecyclerView adapter, or this cast fails.
            // The qualified this picks the fragment's field over the list's own adapter property.
            adapter = this@TicketInfoFragment.adapter as RecyclerView.Adapter<*>
        }

        // Observing with viewLifecycleOwner stops these updates once the view is destroyed.
        combineLatest(
            viewModel.ticketBarcode,
            infoViewModel.userInfoStateLive,
        ).observe(viewLifecycleOwner) { (barcode, userInfo) ->
            adapter.setTicket(
                barcode.ticket,
                userInfo,
                binding.recyclerView.context,
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(binding.recyclerView) {
            // The adapter is a fragment field and outlives each view, so the list must let go of
            // it here.
            adapter = null
        }
    }
}
