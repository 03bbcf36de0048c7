/*
 * Holds one shared TicketCameraScreen whose only function is TicketInfoBinder 24; the recreator,
 * style and text label are null and the int is 30, all forwarded to LinkedItem.
 */
package app.navigation2;

import app.ticket.ui.TicketInfoBinder;

import kotlin.jvm.functions.Function1;

public final class TicketCameraScreen extends LinkedItem {

	public static final TicketCameraScreen instance = new TicketCameraScreen(new TicketInfoBinder(24), null, null, null, 30);

	public TicketCameraScreen(Function1 screenBinder, Function1 screenRecreator, Function1 style, Function1 textLabel, int icon) {
		super(screenBinder, screenRecreator, style, textLabel, icon);
	}

	/**
	 * Equality ignores the constructor arguments, so every TicketCameraScreen equals every other.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TicketCameraScreen)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return -77181588;
	}

	@Override
	public final String toString() {
		return "TicketCamera";
	}
}
