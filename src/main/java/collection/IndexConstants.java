/*
 * Sets emptyIndex to 0 and builds a discarded MutableIntList at class load.
 */
package collection;

public abstract class IndexConstants {
    public static final int emptyIndex;

    static {
        emptyIndex = 0;
        new androidx.collection.MutableIntList(0);
    }
}
