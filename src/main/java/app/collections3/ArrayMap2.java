/*
 * Keeps string keys and string values in two parallel arrays, where slot i of values belongs to
 * slot i of keys and only the first size slots count. indexOfKey scans keys linearly, and
 * ArrayMapEntry.setValue uses that index to write into values. clone gives the copy its own arrays
 * cut to size, while equals and hashCode compare size and both whole arrays.
 */
package app.collections3;

import app.iteration.IndexedIterator;

import java.util.Arrays;
import java.util.Iterator;

@SuppressWarnings("NullableProblems")
public final class ArrayMap2 implements Iterable, Cloneable {
    public String[] keys;
    public String[] values;

    public int size = 0;
    public static final String[] EMPTY_KEYS = new String[0];

    public ArrayMap2() {
        // Both arrays start as the one shared zero-length array, so a new map holds nothing and
        // allocates nothing.
        String[] empty_keys = EMPTY_KEYS;
        keys = empty_keys;
        values = empty_keys;
    }

    public final Object clone() {
        try {
            ArrayMap2 o = (ArrayMap2)super.clone();
            o.size = size;
            int n = size;
            String[] keys1 = new String[n];
            String[] keys2 = keys;
            // Copies at most size slots; Math.min keeps arraycopy in bounds when the source array
            // is shorter than size.
            System.arraycopy(keys2, 0, keys1, 0, Math.min(keys2.length, n));
            o.keys = keys1;
            n = size;
            String[] values1 = new String[n];
            String[] values2 = values;
            System.arraycopy(values2, 0, values1, 0, Math.min(values2.length, n));
            o.values = values1;
            return o;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the first slot below size whose key equals the given one, or -1; for example keys
     * [a, b, a] with size 3 give 0 for a.
     */
    public final int indexOfKey(String key) {
        if (key == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
        int i = 0;
        int i2 = size;
        while (true) {
            if (i >= i2) {
                i = -1;
                break;
            } else if (key.equals(keys[i])) {
                break;
            } else {
                i++;
            }
        }
        return i;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArrayMap2 arrayMap2 = (ArrayMap2) o;

        if (size != arrayMap2.size) return false;
        if (!Arrays.equals(keys, arrayMap2.keys)) return false;
        return Arrays.equals(values, arrayMap2.values);
    }

    @Override
    public final int hashCode() {
        int result = size;
        result = 31 * result + Arrays.hashCode(keys);
        result = 31 * result + Arrays.hashCode(values);
        return result;
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this, 1);
    }
}
