package app.serialization;

public abstract class ClassValueSupport {
    /** True when java.lang.ClassValue can be loaded on this runtime. */
    public static final boolean HAS_CLASS_VALUE;

    static {
        boolean available = false;
        // Any Throwable, linkage errors included, leaves the flag false instead of failing class
        // initialisation.
        try {
            Class.forName("java.lang.ClassValue");
            available = true;
        } catch (Throwable e) {
        }
        HAS_CLASS_VALUE = available;
    }
}
