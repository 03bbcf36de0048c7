/*
 * Runs one side effect chosen by kind, casting the target to the type that kind expects. The
 * effects are: clearing stored reservations, refreshing a view model, resetting the auth token,
 * clearing stored tickets, or refreshing travel tokens in the background. A target of the wrong
 * type throws ClassCastException when the action runs.
 */
package reservations

import app.auth.AuthManager
import app.auth.TokenState
import co.zenbevo.android.lib.auth_api.TokenModel
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.reservations_api.impl.ReservationsManagerImpl
import co.zenbevo.android.lib.tickets_api.impl.TicketManagerImpl
import co.zenbevo.android.lib.travel_tokens.impl.PelmeTorManagerImpl
import app.reservations.codec.ReservationListCodec
import app.debug.AppHelpers
import io.reactivex.rxjava3.functions.Action
import app.logging2.LogMessage
import app.logging2.Logger2
import mappers.CompletableMappers
import app.parcel.TicketListSerializer
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import app.store.StoreFactory
import app.reservations.ReservationsViewModel
import java.util.Date

class ReservationsAction(@JvmField val kind: Int,
                         @JvmField val target: Any?) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                (target as ReservationsManagerImpl).apply {
                    // Observers are given an empty state before the stored list is cleared, so
                    // they drop the old list even if the store write throws.
                    stateSubject.onNext(LoadingState(null))
                    (tracker as StoreFactory).getStore(StoreManager.StoreType.USER).put("RESERVATIONS", null, ReservationListCodec.instance)
                }
            }
            // Only asks the view model's source to refresh; the results arrive through that
            // source, not through this action.
            1 -> (target as ReservationsViewModel).source.refresh()
            2 -> {  }
            3 -> {
                val authManager = target as AuthManager
                val level = LogLevel.DEBUG
                if (Logger2.isLoggable(level)) {
                    val elements = AppHelpers.stackTrace("stackTrace")
                    // Uses the fifth stack frame as the call site, or the last frame when there
                    // are four or fewer, or "n/a" with line -1 when there are none.
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    Logger2.log(LogMessage("Deauthorize", level, Date(), Thread.currentThread().id,
                        Thread.currentThread().name, null, null, AuthManager::class.java,
                        element?.methodName ?: "n/a", element?.lineNumber ?: -1))
                }
                // Observers of tokenSubject receive TokenModel.EMPTY as the new token state.
                authManager.tokenSubject.onNext(TokenState(TokenModel.EMPTY))
            }
            4 -> (target as TicketManagerImpl).apply {
                // Emits an empty Success before clearing the stored tickets, which is the same
                // order kind 0 uses for reservations. The cast lets the nullable Success be pushed
                // into stateSubject.
                stateSubject.onNext(Success<TicketListModel?>(null) as ValueHolder<TicketListModel>)
                getUserStore().put("ticket_list_model", null, TicketListSerializer.instance)
            }
            else -> (target as PelmeTorManagerImpl).apply {
                // onErrorComplete stops a failed token refresh from reaching any error handler.
                // The subscription is added to the manager's disposables, so it ends when those
                // are cleared.
                refreshTokens()
                    .flatMapCompletable(CompletableMappers.TO_COMPLETABLE)
                    .onErrorComplete()
                    .subscribe().let { disposables.add(it) }
            }
        }
    }
}
