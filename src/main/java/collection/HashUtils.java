package collection;

public abstract class HashUtils {
    public static final long[] emptyBits = {
            -9187201950435737345L, 0xFFFFFFFFFFFFFFFFL
    };

    static {
        new androidx.collection.MutableScatterMap(0);
    }

    /**
     7 maps to 6, otherwise capacity minus an eighth of it.
     */
    public final static int lowerBound(int capacity) {
        // For example, 16 gives 14 and 64 gives 56.
        return capacity == 7 ? 6 : capacity - (capacity / 8);
    }

    /**
     0 maps to 6, otherwise capacity * 2 + 1.
     */
    public static final int doubleCapacity(int capacity) {
        if (capacity == 0) {
            return 6;
        }
        // For example, 7 gives 15.
        return (capacity * 2) + 1;
    }

    /**
     All bits set up to the highest set bit of capacity; 0 for non-positive input.
     */
    public static final int maskFromBits(int capacity) {
        if (capacity > 0) {
            // For example, 5 gives 7 and 8 gives 15.
            return -1 >>> Integer.numberOfLeadingZeros(capacity);
        } else {
            return 0;
        }
    }

    /**
     Table capacity needed for the given number of elements.
     */
    public static final int initialCapacity(int initialCapacity) {
        if (initialCapacity == 7) {
            return 8;
        }
        // For example, 14 gives 15, and 0 gives 0 because -1 / 7 truncates to 0.
        return initialCapacity + (initialCapacity - 1) / 7;
    }
}
