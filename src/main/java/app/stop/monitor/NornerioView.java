package app.stop.monitor;

import io.reactivex.rxjava3.core.Observable;

import travel.ticketless.app.ui.icons.TicketlessTransitIcon;

public interface NornerioView
{
    public static final NornerioViewCompanion Companion = NornerioViewCompanion.INSTANCE;

    void hide();

    void refresh();

    Observable getStateObservable();

    /**
     * name, address and issuingAgency are all strings, so swapping them still compiles.
     */
    void showTicket(String name, String address, String issuingAgency, boolean isActive, boolean isExpiringSoon, TicketlessTransitIcon transitIcon);

    boolean isShowing();
}
