/*
 * Source of tickets as an Rx Single, with the emitted type left open.
 */
package tickets2;

import io.reactivex.rxjava3.core.Single;

public interface TicketFetcher {

    Single<?> fetchTickets();

}
