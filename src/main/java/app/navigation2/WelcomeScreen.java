/*
 * Holds one shared WelcomeScreen built from ScreenBindingFunction 10 and 11, with a null style and
 * text label and the int 28, handed to LinkedItem.
 */
package app.navigation2;

import kotlin.jvm.functions.Function1;

public final class WelcomeScreen extends LinkedItem {

	public static final WelcomeScreen instance = new WelcomeScreen(new ScreenBindingFunction(10), new ScreenBindingFunction(11), null, null, 28);

	public WelcomeScreen(Function1 screenBinder, Function1 screenRecreator, Function1 style, Function1 textLabel, int i) {
		super(screenBinder, screenRecreator, style, textLabel, i);
	}

	/**
	 * Any WelcomeScreen equals any other; only the class is checked, which matches the fixed hash.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof WelcomeScreen)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return -122385817;
	}

	@Override
	public final String toString() {
		return "Welcome";
	}
}
