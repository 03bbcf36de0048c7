/*
 * Exposes one shared TicketUiDefaultsCompanion, created when this abstract class is initialized.
 */
package app.ticket.ui;

public abstract class TicketUiDefaults {

	public static final TicketUiDefaultsCompanion Companion = new TicketUiDefaultsCompanion();
}
