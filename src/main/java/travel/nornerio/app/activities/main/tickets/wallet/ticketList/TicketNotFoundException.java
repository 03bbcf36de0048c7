/*
 * Checked exception with a fixed message, raised when a requested ticket cannot be found.
 */
package travel.nornerio.app.activities.main.tickets.wallet.ticketList;

public final class TicketNotFoundException extends Exception {
    public TicketNotFoundException() {
        super("Ticket not found");
    }
}
