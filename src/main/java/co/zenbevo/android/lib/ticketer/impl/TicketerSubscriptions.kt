/*
 * Wires two triggers on the manager that both call the session manager's initialize with the
 * ticketer session spec. Both subscriptions are kept in the manager's disposables, so they end
 * together.
 */
package co.zenbevo.android.lib.ticketer.impl

import app.compat.TicketerSessionSelector
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import app.resource.ValueHolder
import co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionManager
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

// Refreshes the ticketer session when the stored user changes or a ticketer barcode ticket shows up
internal class TicketerSubscriptions(private val manager: ZenbeVoTicketerManager) : () -> Unit {
    override fun invoke() {
        // The lifecycleHelper must be a ZenbeVoUserManager and the accountStore a
        // ZenbeVoSessionManager, or these casts throw.
        with(manager) {
            (lifecycleHelper as ZenbeVoUserManager)
                .observeStoredUserInfo()
                .filter(TicketerSessionSelector(manager))
                .subscribeBy { (accountStore as ZenbeVoSessionManager).initialize(ticketerSessionSpec.value) }
                .addTo(disposables)
            ticketerCache.observeTickets()
                .subscribeBy {
                    // Each emission that holds at least one ticketer barcode ticket initializes
                    // again; a null or empty list does nothing.
                    if ((it as ValueHolder<TicketListModel>).get()?.tickets?.find { it.validationType == ValidationType.TicketerBarcode } != null) {
                        (accountStore as ZenbeVoSessionManager).initialize(
                            ticketerSessionSpec.value
                        )
                    }
                }.also(disposables::add)
        }
    }
}
