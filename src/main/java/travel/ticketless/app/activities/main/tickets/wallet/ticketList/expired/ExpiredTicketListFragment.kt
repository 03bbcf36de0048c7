/*
 * Shows the expired tab of the ticket wallet: a TicketListFragment whose list uses the
 * ExpiredTicketAdapter given to the constructor and is filled from the wallet view model's
 * pendingTickets. The adapter's actionSubject carries row actions. They are debounced off the main
 * thread and then handled on it, either logging a buy-again through TicketListConfig or running a
 * ride-details action. The adapter is attached before tickets are observed, and listViewModel must
 * be a TicketWalletViewModel or the casts throw.
 */
package travel.ticketless.app.activities.main.tickets.wallet.ticketList.expired

import android.os.Bundle
import android.view.View
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import app.config4.AppClientConfig
import config.ConfigRepository
import app.wallet.expired.ExpiredTicketAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import alerts3.RemoteConfigDelegate
import travel.ticketless.app.R
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.TicketListFragment
import travel.ticketless.app.databinding.FragmentTicketListBinding
import wallet.BuyAgain
import wallet.TicketListConfig

class ExpiredTicketListFragment(
    val viewModel: ExpiredTicketAdapter,
    val ticketListConfig: TicketListConfig
) :
    TicketListFragment() {

    override val binding: FragmentTicketListBinding by fragmentBinding(this, FragmentTicketListBinding::bind)

    override val titleRes: Int = R.string.label_expired
    override val iconRes: Int = R.drawable.ic_tab_expired
    override val emptyMessageRes = R.string.message_tickets_empty

    override fun createViewHolder() = RemoteConfigDelegate(binding)

    /**
     * indexOfTicket gives null for a ticket that is not in the adapter, and then nothing scrolls.
     * Otherwise the list scrolls smoothly to that row.
     */
    override fun onTicketIdSelected(ticketId: String) {
        val index = viewModel.indexOfTicket(ticketId)
        index?.apply { binding.list.smoothScrollToPosition(this) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaches the constructor's adapter. The same adapter emits the row actions handled
        // below.
        prepareRecyclerView(viewModel)

        (listViewModel as TicketWalletViewModel).pendingTickets.observe(viewLifecycleOwner) { showTickets(it) }
        // The debounce window comes from the app client config.
        val debounceDuration = subUxConfig.value.config.debounceDurationInMs
        // Debounce keeps only the last action after a quiet window: with a 300 ms window, taps at
        // 0 and 100 ms emit just the second one, at 400 ms. The timer runs on the computation
        // scheduler, so events are moved to the main thread before views are touched.
        disposables += viewModel.actionSubject
            .debounce(debounceDuration, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    when (it) {
                        // A buy-again row opens the purchase of its ticket's variant (for the wallet's smartcard).
                        is BuyAgain -> ticketListConfig.logBuyAgain(it.ticket, it.variantId, (listViewModel as TicketWalletViewModel).smartcardNumber, it.product)
                        is ActionClicked -> executeRideDetailsAction(it.action)
                    }
                }
            )
    }


}
