/*
 * Implements NornerioView with empty bodies for every command method. Because showTicket never
 * stores anything, isShowing has nothing to report and stays false.
 */
package app.stop.monitor

import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

// Shows nothing and always reports an empty state.
class NoOpStopMonitor : NornerioView {
    override fun getStateObservable(): Observable<Optional<*>> {
        // Observable.just emits a single empty Optional and then completes, so subscribers never
        // get a later update.
        return Observable.just(Optional.empty<String?>())
    }

    override fun showTicket(
        stopId: String, arrivalId: String?, stopName: String?,
        isScheduled: Boolean, isDeparture: Boolean, icon: TicketlessTransitIcon?
    ) {
    }

    override fun refresh() {
    }

    override fun hide() {
    }

    override fun isShowing(): Boolean {
        return false
    }
}
