/*
 * Holds one shared SearchScreen made from TicketInfoBinder functions 20 to 23 and the int 16,
 * which the constructor passes unchanged to LinkedItem.
 */
package app.navigation2;

import app.ticket.ui.TicketInfoBinder;

import kotlin.jvm.functions.Function1;

public final class SearchScreen extends LinkedItem {

	public static final SearchScreen instance = new SearchScreen(new TicketInfoBinder(20), new TicketInfoBinder(21), new TicketInfoBinder(22), new TicketInfoBinder(23), 16);

	public SearchScreen(Function1 screenBinder, Function1 screenRecreator, Function1 style, Function1 textLabel, int icon) {
		super(screenBinder, screenRecreator, style, textLabel, icon);
	}

	/**
	 * Any SearchScreen equals any other, since only the class is checked; the constant hash keeps
	 * that consistent in hash-based collections.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SearchScreen)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return -1365704189;
	}

	@Override
	public final String toString() {
		return "Search";
	}
}
