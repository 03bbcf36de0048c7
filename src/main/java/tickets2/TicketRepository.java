package tickets2;

import co.zenbevo.android.lib.models_common.tickets.TicketListModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Ticket store exposed through Rx types: activation and gifting complete asynchronously, but
 * getTicketList returns its list synchronously.
 */
public interface TicketRepository {

    Observable              observeTickets();

    TicketListModel getTicketList();

    Completable             activateTicket( String ticketId );

    Completable             giftTickets( String recipientEmail, List<String> ticketIds );

    void                    refresh();

    /** The same as {@link #refresh()}, as the wallet screen asks for it. */
    default void refreshTickets() {
        refresh();
    }

    Single                  getActivationInfo( String ticketId );


}
