/*
 * Holds one shared TicketDeviceLockWarningScreen whose only function is TicketInfoBinder 25; the
 * recreator, style and text label are null and the int is 30, all passed to LinkedItem.
 */
package app.navigation2;

import app.ticket.ui.TicketInfoBinder;

import kotlin.jvm.functions.Function1;

public final class TicketDeviceLockWarningScreen extends LinkedItem {

	public static final TicketDeviceLockWarningScreen instance = new TicketDeviceLockWarningScreen(new TicketInfoBinder(25), null, null, null, 30);

	public TicketDeviceLockWarningScreen(Function1 screenBinder, Function1 screenRecreator, Function1 style, Function1 textLabel, int i) {
		super(screenBinder, screenRecreator, style, textLabel, i);
	}

	/**
	 * Equality and the fixed hash depend on the class alone, so every instance stands for the same
	 * screen wherever screens are compared.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TicketDeviceLockWarningScreen)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return -363735276;
	}

	@Override
	public final String toString() {
		return "TicketDeviceLockWarning";
	}
}
