package app.navigation2;

public interface ScreenRegistry {

	/**
	 * Interface field, so it is implicitly static and final; it refers to the companion's shared
	 * instance.
	 */
	ScreenRegistryCompanion Companion = ScreenRegistryCompanion.instance;
}
