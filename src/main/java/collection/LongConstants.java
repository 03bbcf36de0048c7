/*
 * Publishes a zero-length long array after building a discarded MutableLongSet at class load.
 */
package collection;

public abstract class LongConstants {
    public static final long[] emptyLongs;

    static {
        new androidx.collection.MutableLongSet(0);
        emptyLongs = new long[0];
    }
}
