package app.ticket.ui;

/**
 * The companion of {@link TicketUiDefaults}: it holds nothing of its own.
 */
public final class TicketUiDefaultsCompanion {
}
