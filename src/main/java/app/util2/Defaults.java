/*
 * Holds the zero DEFAULT_FLAGS constant; class initialization also fetches the class loader.
 */
package app.util2;

public abstract class Defaults {
    public static final int DEFAULT_FLAGS = 0;

    static {
        Defaults.class.getClassLoader();
    }
}
