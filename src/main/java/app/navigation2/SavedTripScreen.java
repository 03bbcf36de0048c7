/*
 * Holds one shared SavedTripScreen built from TicketInfoBinder functions 17, 18 and 19 and the int
 * 18, with null in the screenRecreator slot; every argument goes straight to LinkedItem.
 */
package app.navigation2;

import app.ticket.ui.TicketInfoBinder;

import kotlin.jvm.functions.Function1;

public final class SavedTripScreen extends LinkedItem {

	public static final SavedTripScreen instance = new SavedTripScreen(new TicketInfoBinder(17), null, new TicketInfoBinder(18), new TicketInfoBinder(19), 18);

	public SavedTripScreen(Function1 screenBinder, Function1 screenRecreator, Function1 style, Function1 textLabel, int i) {
		super(screenBinder, screenRecreator, style, textLabel, i);
	}

	/**
	 * Only the class decides equality, so every SavedTripScreen equals every other and all of them
	 * share one hash.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SavedTripScreen)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return -1058603759;
	}

	@Override
	public final String toString() {
		return "SavedTrip";
	}
}
