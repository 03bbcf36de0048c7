package ticketstate

import app.resource.LoadingState
import app.resource.ValueHolder
import appstate.AppStates
import appstate.RemoteConfig
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.tickets_api.impl.ZenbeVoTicketManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 3: the ticket state for a sign-in state. Signed in, the tickets are read (cached, then from
 * the network) at once, on each refresh request and each time the app comes to the foreground;
 * signed out, there is no list.
 */
internal class UserTicketStateFunction(
    private val appState: RemoteConfig,
    private val kind: Int,
    private val manager: ZenbeVoTicketManager,
) : Function<Boolean, Observable<ValueHolder<TicketListModel>>> {

    override fun apply(signedIn: Boolean): Observable<ValueHolder<TicketListModel>> = when (kind) {
        3 -> if (signedIn) {
            Observable.merge(
                Observable.just(Unit),
                manager.refreshSubject,
                appState.states.skip(1).filter { it == AppStates.Foreground }.map { }
            ).switchMap { manager.getFromNetwork() }
        } else {
            Observable.just(LoadingState(null))
        }
        else -> throw IllegalStateException("UserTicketStateFunction kind $kind")
    }
}
