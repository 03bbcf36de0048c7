/*
 * Shows the inbox tab of the ticket wallet, listing the wallet view model's smartcardTicket
 * through the InboxTicketAdapter given to the constructor. createTicketsUpdate builds updates from
 * status tests and from lists grouped by ticket status. The recycler view gets a scroll-on-insert
 * observer that is removed when the view lifecycle is destroyed. Row clicks come from the
 * adapter's actionSubject, debounced off the main thread, and run ride-details actions on it.
 */
package travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox

import android.os.Bundle
import android.view.View
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import app.config4.AppClientConfig
import config.ConfigRepository
import inboxadapter.InboxTicketAdapter
import inboxupdate.InboxTicketsUpdate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import alerts3.RemoteConfigDelegate
import listobserver.ScrollOnInsertObserver
import ticketadapter.TicketListAdapter
import ticketsupdate.TicketsUpdate
import travel.ticketless.app.R
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.TicketListFragment
import travel.ticketless.app.databinding.FragmentTicketListBinding

class InboxTicketListFragment(
    val viewModel: InboxTicketAdapter,

) :
    TicketListFragment() {



    override val binding: FragmentTicketListBinding by fragmentBinding(this, FragmentTicketListBinding::bind)

    override val titleRes: Int = R.string.label_inbox
    override val iconRes: Int = R.drawable.ic_mail_active

    override fun createViewHolder() = RemoteConfigDelegate(binding)

    /**
     * Passes five lambdas. Two test a single ticket for NONE or ERROR status, and three filter the
     * captured list for PARTIAL, QUEUED or EXPIRED. The filtering happens each time a lambda runs,
     * never here, and always over the list given to this call.
     */
    override fun createTicketsUpdate(nornerioTickets: List<NornerioTicket>): TicketsUpdate =
        InboxTicketsUpdate(
            { ticket: NornerioTicket -> ticket.getStatus() == NornerioTicket.TicketStatus.NONE },
            { nornerioTickets.filter { it.getStatus() == NornerioTicket.TicketStatus.PARTIAL } },
            { nornerioTickets.filter { it.getStatus() == NornerioTicket.TicketStatus.QUEUED } },
            { ticket: NornerioTicket -> ticket.getStatus() == NornerioTicket.TicketStatus.ERROR },
            { nornerioTickets.filter { it.getStatus() == NornerioTicket.TicketStatus.EXPIRED } }
        )

    /**
     * The base setup runs first so the recycler view has its adapter. If the list has no adapter,
     * no observer is registered.
     */
    override fun prepareRecyclerView(ticketsAdapter: TicketListAdapter) {
        super.prepareRecyclerView(ticketsAdapter)
        val list = createViewHolder().recyclerView()
        list.adapter?.let { adapter ->
            val observer = ScrollOnInsertObserver(
                list
            )
            adapter.registerAdapterDataObserver(observer)
            // The adapter outlives the view, so the observer goes with the view.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // The adapter is a constructor field reused across view recreations. Without this
                // removal, each new view would add one more observer to it.
                override fun onDestroy(owner: LifecycleOwner) = adapter.unregisterAdapterDataObserver(observer)
            })
        }
    }

    /**
     * A null index means the ticket is not listed, so nothing scrolls.
     */
    override fun onTicketIdSelected(ticketId: String) {
        viewModel.indexOfTicket(ticketId)?.apply { binding.list.smoothScrollToPosition(this) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This is the override above, so the scroll-on-insert observer is registered as part of
        // this call.
        prepareRecyclerView(viewModel)

        (listViewModel as TicketWalletViewModel).smartcardTicket.observe(viewLifecycleOwner) { showTickets(it) }
        val debounceDuration = subUxConfig.value.config.debounceDurationInMs
        // Actions of any other type fall through the when and have no effect. With a 300 ms
        // window, only the last of a quick series of clicks runs.
        disposables += viewModel.actionSubject
            .debounce(debounceDuration, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    when (it) {
                        is InboxTicketViewModel.ActionClick -> executeRideDetailsAction(it.action)
                    }
                }
            )
    }


}
