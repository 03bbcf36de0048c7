package livecallbacks

import androidx.lifecycle.MutableLiveData
import app.callbacks.ResultPostingCallback
import app.resource.LoadingState
import app.resource.Success
import app.util3.getNornerioPrefs
import app.util3.setRecentDownloadMade
import app.util3.setRecentPurchaseMade
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.ticketless.app.activities.main.tickets.wallet.WalletFragment
import wallet.TicketLoaded
import wallet.TicketNotFound
import wallet.WalletFragmentCallback

/**
 * The wallet screen's LiveData observers, one per [kind]:
 * 12: a ticket refresh's result after a recent purchase or download: the first one that loads
 *     ([done] still false) clears the recent purchase and download flags (guess: the refresh they
 *     asked for has happened);
 * 13: the activation state of the ticket [ticket] the user tapped: found in the wallet, it becomes
 *     the selected ticket and its activation window is loaded, shown by the wallet's pre-activation
 *     dialogs (WalletFragmentCallback mode 4); not found, the not-found dialog shows. Only the first
 *     state counts: later list updates leave the dialogs be.
 */
class LiveDataCallbacks private constructor(
    private val fragment: WalletFragment,
    private val kind: Int,
    private val ticket: TicketModel?,
    private val done: Ref.BooleanRef
) : (Any?) -> Unit {

    constructor(fragment: WalletFragment, kind: Int, ticket: TicketModel) : this(fragment, kind, ticket, Ref.BooleanRef())

    constructor(done: Ref.BooleanRef, kind: Int, fragment: WalletFragment) : this(fragment, kind, null, done)

    override fun invoke(value: Any?) {
        when (kind) {
            12 -> if (value is Success<*> && !done.element) {
                done.element = true
                fragment.context?.getNornerioPrefs()?.run {
                    setRecentPurchaseMade(false)
                    setRecentDownloadMade(false)
                }
            }
            13 -> {
                if (done.element) return
                done.element = true
                when (value) {
                    is TicketLoaded -> {
                        fragment.selectedTicket = value.ticket
                        val viewModel = fragment.walletViewModel as TicketWalletViewModel
                        val info = MutableLiveData<Any>(LoadingState(null))
                        viewModel.ticketRepository.getActivationInfo(value.ticket.ticketId)
                            .subscribeOn(Schedulers.io())
                            .subscribeBy(onError = ResultPostingCallback(info, 2), onSuccess = ResultPostingCallback(info, 3))
                            .addTo(viewModel.compositeDisposable)
                        info.observe(fragment.viewLifecycleOwner) { WalletFragmentCallback(fragment, 4).invoke(it) }
                    }
                    TicketNotFound -> fragment.showErrorDialog("dialog:ticket_not_found", NoSuchElementException("No ticket ${ticket?.ticketId}"))
                    else -> throw IllegalArgumentException("LiveDataCallbacks kind 13: $value")
                }
            }
            else -> throw IllegalArgumentException("LiveDataCallbacks kind $kind")
        }
    }
}
