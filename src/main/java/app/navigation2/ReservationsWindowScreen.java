/*
 * Holds one shared ReservationsWindowScreen built from TicketInfoBinder functions numbered 13 to
 * 16 and the int 16, all handed unchanged to LinkedItem; toString yields its name.
 */
package app.navigation2;

import app.ticket.ui.TicketInfoBinder;

import kotlin.jvm.functions.Function1;

public final class ReservationsWindowScreen extends LinkedItem {

	public static final ReservationsWindowScreen instance = new ReservationsWindowScreen(new TicketInfoBinder(13), new TicketInfoBinder(14), new TicketInfoBinder(15), new TicketInfoBinder(16), 16);

	public ReservationsWindowScreen(Function1 screenBinder, Function1 screenRecreator, Function1 style, Function1 textLabel, int i) {
		super(screenBinder, screenRecreator, style, textLabel, i);
	}

	/**
	 * Equality checks the class alone, so any two ReservationsWindowScreen objects are equal
	 * whatever arguments built them, which matches the fixed hash below.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ReservationsWindowScreen)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return 264138962;
	}

	@Override
	public final String toString() {
		return "ReservationsWindow";
	}
}
