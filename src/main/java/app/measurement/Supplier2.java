package app.measurement;

/**
 * Value source for a FlagCache; a null supplier makes the flag fall back to its default.
 */
public interface Supplier2 {

    /**
     * Gets a result.
     *
     * @return a result
     */
    Object get2();
}
