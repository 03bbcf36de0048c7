/*
 * View contract for showing or hiding a ticket with its name, address, issuing agency, status
 * flags and transit icon. It also exposes the view's state as an Observable.
 */
package app.stop.monitor;

import io.reactivex.rxjava3.core.Observable;

import travel.ticketless.app.ui.icons.TicketlessTransitIcon;

public interface NornerioView
{
    public static final NornerioViewCompanion Companion = NornerioViewCompanion.INSTANCE;

    void hide();

    void refresh();

    Observable getStateObservable();

    void showTicket(String name, String address, String issuingAgency, boolean isActive, boolean isExpiringSoon, TicketlessTransitIcon transitIcon);

    boolean isShowing();

    /** The clock's tick: now, then again each minute, so the arrivals shown stay current. */
    default Observable<java.time.ZonedDateTime> currentTime() {
        // The clock is read again at each tick rather than derived from the tick count, and
        // interval uses RxJava's default computation scheduler.
        return Observable.interval(0L, 1L, java.util.concurrent.TimeUnit.MINUTES)
            .map(tick -> java.time.ZonedDateTime.now());
    }
}
