/*
 * Holds one shared TransitPanelScreen whose four functions are ScreenBindingFunction 6 to 9 and
 * whose int is 16, all passed unchanged to LinkedItem.
 */
package app.navigation2;

import kotlin.jvm.functions.Function1;

public final class TransitPanelScreen extends LinkedItem {

	public static final TransitPanelScreen instance = new TransitPanelScreen(new ScreenBindingFunction(6), new ScreenBindingFunction(7), new ScreenBindingFunction(8), new ScreenBindingFunction(9), 16);

	public TransitPanelScreen(Function1 screenBinder, Function1 screenRecreator, Function1 style, Function1 textLabel, int i) {
		super(screenBinder, screenRecreator, style, textLabel, i);
	}

	/**
	 * Equality rests on the class alone, so every TransitPanelScreen equals every other, whatever
	 * its functions.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TransitPanelScreen)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return -960529396;
	}

	@Override
	public final String toString() {
		return "TransitPanel";
	}
}
