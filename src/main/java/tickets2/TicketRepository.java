package tickets2;

import co.zenbevo.android.lib.models_common.tickets.TicketListModel;
import co.zenbevo.android.lib.models_common.tickets.TicketModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resource.Failure;
import app.resource.LoadingState;
import app.resource.Success;
import app.resource.ValueHolder;

import travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketNotValidException;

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

    /**
     * The tickets, asking for a fresh list first while the ticket screen is in front
     * ({@code foreground}); in the background the stored list is only read.
     */
    default Observable observeTickets(boolean foreground) {
        if (foreground) refresh();
        return observeTickets();
    }

    /**
     * The ticket {@code ticketId} out of a ticket-list state, in the same state (loading, loaded,
     * failed). A loaded list without it gives a failure with {@link TicketNotValidException}: the
     * ticket is gone (expired or cancelled).
     */
    @SuppressWarnings("unchecked")
    default ValueHolder<TicketModel> findTicket(Object tickets, String ticketId) {
        ValueHolder<TicketListModel> state = (ValueHolder<TicketListModel>) tickets;
        TicketListModel list = state.get();
        TicketModel found = null;
        if (list != null) {
            for (TicketModel ticket : list.getTickets()) {
                if (ticket.getTicketId().equals(ticketId)) {
                    found = ticket;
                    break;
                }
            }
        }
        if (state instanceof Success) {
            return found != null ? new Success<>(found) : new Failure<>(null, new TicketNotValidException());
        }
        if (state instanceof Failure) {
            return new Failure<>(found, ((Failure<TicketListModel>) state).getError());
        }
        return new LoadingState<>(found);
    }

    /**
     * The RenvoTo check of {@code ticket} against the scanned tag ({@code token}): loading until a
     * tag is scanned, then the tag.
     */
    default LiveData<ValueHolder<Object>> tokenBarcode(TicketModel ticket, String token) {
        ValueHolder<Object> state = token == null ? new LoadingState<Object>(null) : new Success<Object>(token);
        return new MutableLiveData<>(state);
    }


}
