/*
 * Holds one shared TicketLocationScreen whose only function is TicketInfoBinder 29, with a null
 * recreator, style and text label and the int 30, forwarded to LinkedItem.
 */
package app.navigation2;

import app.ticket.ui.TicketInfoBinder;

import kotlin.jvm.functions.Function1;

public final class TicketLocationScreen extends LinkedItem {

	public static final TicketLocationScreen instance = new TicketLocationScreen(new TicketInfoBinder(29), null, null, null, 30);

	public TicketLocationScreen(Function1 screenBinder, Function1 screenRecreator, Function1 style, Function1 textLabel, int i) {
		super(screenBinder, screenRecreator, style, textLabel, i);
	}

	/**
	 * Every TicketLocationScreen equals every other, since the test looks only at the class; the
	 * hash is one fixed number to match.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TicketLocationScreen)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return 893563964;
	}

	@Override
	public final String toString() {
		return "TicketLocation";
	}
}
