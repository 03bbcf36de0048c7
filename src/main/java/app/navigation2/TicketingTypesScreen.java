/*
 * Holds one shared TicketingTypesScreen built from ScreenBindingFunction 0, 1 and 2 rather than
 * TicketInfoBinder, with a null recreator and the int 18, all passed on to LinkedItem.
 */
package app.navigation2;

import kotlin.jvm.functions.Function1;

public final class TicketingTypesScreen extends LinkedItem {

	public static final TicketingTypesScreen instance = new TicketingTypesScreen(new ScreenBindingFunction(0), null, new ScreenBindingFunction(1), new ScreenBindingFunction(2), 18);

	public TicketingTypesScreen(Function1 screenBinder, Function1 screenRecreator, Function1 style, Function1 textLabel, int i) {
		super(screenBinder, screenRecreator, style, textLabel, i);
	}

	/**
	 * Only the class is compared, so any two TicketingTypesScreen objects are equal and hash
	 * alike.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TicketingTypesScreen)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return -889381346;
	}

	@Override
	public final String toString() {
		return "TicketingTypes";
	}
}
