/*
 * Checked exception with a fixed message, raised when a ticket's type cannot be handled.
 */
package travel.nornerio.app.activities.main.tickets.wallet.ticketList;

public final class TicketNotSupportedException extends Exception {
    public TicketNotSupportedException() {
        super("Ticket type not supported");
    }
}
