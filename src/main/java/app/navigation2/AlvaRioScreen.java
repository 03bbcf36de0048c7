package app.navigation2;

import app.ticket.ui.TicketInfoBinder;

import kotlin.jvm.functions.Function1;

public final class AlvaRioScreen extends LinkedItem {

	/**
	 * Shared instance, built with four TicketInfoBinder arguments and 16.
	 */
	public static final AlvaRioScreen instance = new AlvaRioScreen(new TicketInfoBinder(7), new TicketInfoBinder(8), new TicketInfoBinder(9), new TicketInfoBinder(10), 16);

	public AlvaRioScreen(Function1 screenBinder, Function1 screenRecreator, Function1 style, Function1 textLabel, int i) {
		super(screenBinder, screenRecreator, style, textLabel, i);
	}

	/**
	 * Every AlvaRioScreen equals any other, because the class keeps no own state. The fixed
	 * hash agrees with that.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof AlvaRioScreen)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return 597209998;
	}

	@Override
	public final String toString() {
		return "AlvaRio";
	}
}
