/*
 * Checked exception whose fixed message covers both expired and cancelled tickets.
 */
package travel.nornerio.app.activities.main.tickets.wallet.ticketList;

public final class TicketNotValidException extends Exception {
    public TicketNotValidException() {
        super("Ticket is expired or cancelled");
    }
}
