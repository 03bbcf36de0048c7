package wallet;

import co.zenbevo.android.lib.models_common.tickets.TicketModel;

public abstract class TicketProvider {

    /**
     * Each subclass decides which ticket it returns and whether it can be null.
     */
    public abstract TicketModel getTicket();

    /** The action a click on the row stands for, as the wallet lists hand it on: this provider itself. */
    public TicketProvider getAction() {
        return this;
    }
}
