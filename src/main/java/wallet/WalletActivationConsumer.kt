/*
 * Receives a connectivity result. When connected, it starts ticket activation on the io scheduler
 * and feeds the outcome into a LiveData observed on the fragment's view lifecycle, so that a
 * failure shows an error dialog. When not connected, it shows the same dialog at once with a
 * connection error.
 */
package wallet

import app.callbacks.ResultPostingCallback
import app.compose.lambdas.DispatchingLambda
import app.resource.Failure
import app.resource.LoadingState
import app.resource.ValueHolder
import app.util3.getNornerioPrefs
import app.util3.setRecentDownloadMade
import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.lifecycle_utx.livedata.observeWithSwapped
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.UnknownHostException
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.activities.main.tickets.wallet.WalletFragment

/**
 * Activates the ticket once connected; otherwise shows a connection error.
 */
class WalletActivationConsumer(
    val fragment: WalletFragment,
    val ticketId: String
) : Consumer<Any> {
    override fun accept(result: Any) {
        // A result that is not a Boolean makes this cast throw ClassCastException.
        val connected = result as Boolean
        if (connected) {
            fragment.selectedTicket = null
            // The selection is cleared and the prefs flag is set before activation starts,
            // whatever its outcome.
            setRecentDownloadMade(getNornerioPrefs(fragment.requireContext()), true)
            val viewModel = fragment.walletViewModel as TicketWalletViewModel
            // Holds LoadingState(null) until one of the subscription callbacks posts a result.
            val liveData = MutableLiveData<ValueHolder<*>>(LoadingState(null))
            val completable: Completable = viewModel.ticketRepository.activateTicket(ticketId)
            val scheduler: Scheduler = Schedulers.io()
            // Subscription and observation both run on io; the disposable is added to the view
            // model's compositeDisposable.
            completable.subscribeOn(scheduler).observeOn(scheduler)
                .subscribeBy(ResultPostingCallback(liveData, 1), DispatchingLambda(viewModel, 15, liveData)::invoke)
                .addTo(viewModel.compositeDisposable)
            // Bound to the view lifecycle, so the dialog shows only while the view exists; only
            // a Failure is acted on.
            liveData.observeWithSwapped(
                fragment.viewLifecycleOwner
            ) { state: ValueHolder<*> ->
                if (state is Failure) {
                    // The non-null assertion throws if a Failure arrives with a null error.
                    fragment.showErrorDialog("dialog:ticket_activation_error", state.error!!)
                }
            }
        } else {
            // No network call is made here; UnknownHostException is wrapped as a connection error
            // under the same dialog tag as an activation failure.
            val exception: Exception = NetworkErrorException.Connection(UnknownHostException())
            fragment.showErrorDialog("dialog:ticket_activation_error", exception)
        }
    }
}
