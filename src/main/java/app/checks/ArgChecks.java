package app.checks;

/** Argument checks of the sign-in options (as Play services' Objects). */
public abstract class ArgChecks {
    /** Whether both are null or equal. */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** Throws NullPointerException when null (as Play services' Preconditions); returns it. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
