package wallet;

import co.zenbevo.android.lib.models_common.tickets.TicketModel;

public abstract class TicketProvider {

    /**
     * Each subclass decides which ticket it returns and whether it can be null.
     */
    public abstract TicketModel getTicket();
}
