/*
 * A LinkedItem subclass with no shared instance and no equals, hashCode or toString of its own;
 * its constructors forward all five arguments, the last being an int or a function.
 */
package app.navigation2;

import kotlin.jvm.functions.Function1;

public final class CustomScreen extends LinkedItem {

	public CustomScreen(Function1 screenBinder, Function1 screenRecreator, Function1 style, Function1 textLabel, int i) {
		super(screenBinder, screenRecreator, style, textLabel, i);
	}

	public CustomScreen(Function1 screenBinder, Function1 screenRecreator, Function1 style, Function1 textLabel, Function1 icon) {
		super(screenBinder, screenRecreator, style, textLabel, icon);
	}
}
