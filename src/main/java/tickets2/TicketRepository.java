package tickets2;

import co.zenbevo.android.lib.models_common.tickets.TicketListModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Ticket store exposed through Rx types: removal and updates complete asynchronously, but
 * getTicketList returns its list synchronously.
 */
public interface TicketRepository {

    Observable              observeTickets();

    TicketListModel getTicketList();

    Completable             removeTicket( String ticketId );

    Completable             updateTickets( String signatureHash, List tickets );

    void                    refresh();

    Single                  loadTicket( String id );


}
