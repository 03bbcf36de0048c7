/*
 * Sets emptyCount to 0 and builds a discarded MutableIntSet at class load.
 */
package collection;

public abstract class SetConstants {
    public static final int emptyCount;

    static {
        emptyCount = 0;
        new androidx.collection.MutableIntSet(0);
    }
}
