package app.location;

/**
 * Holds no state, so callers can share the DEFAULT instance.
 */
public final class LocationQueryDefaults {
    public static final LocationQueryDefaults DEFAULT = new LocationQueryDefaults();
}
