package app.navigation2;

import kotlin.jvm.functions.Function2;

public interface ScreenRegistry {

	/**
	 * Whether the one-time screen is due: not shown yet, and its condition, if it has one, holds.
	 * force makes it due in any case.
	 */
	boolean shouldShow(LinkedItem screen, boolean force);

	/**
	 * Shows the screen when it is due: callback gets its title and text, and the screen is kept as
	 * shown.
	 */
	void show(LinkedItem screen, boolean force, Function2<? super String, ? super String, ?> callback);

	/**
	 * The user has gone through the screen (as the purchase bar's lock warning, confirmed): it is
	 * kept as shown, whether it was due or not.
	 */
	default void navigateTo(LinkedItem screen) {
		show(screen, true, (title, text) -> null);
	}

	/**
	 * Interface field, so it is implicitly static and final; it refers to the companion's shared
	 * instance.
	 */
	ScreenRegistryCompanion Companion = ScreenRegistryCompanion.instance;
}
