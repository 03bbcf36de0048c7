package app.navigation2;

/**
 * The companion object of ScreenRegistry; it has no members.
 */
public final class ScreenRegistryCompanion {
	public static final ScreenRegistryCompanion instance = new ScreenRegistryCompanion();

	private ScreenRegistryCompanion() {
	}
}
