package collection;

import java.util.Map;

/**
 * The array map (androidx.collection's SimpleArrayMap) that ArrayMap2 and its key and value views
 * build on. Their code reads its arrays directly, which the library's class keeps private, so it is
 * written here: the keys' hashes in ascending order in {@link #hashes}, each key at 2i and its value
 * at 2i + 1 of {@link #array}, {@link #size} entries in use. A null key is allowed (hash 0).
 */
public class RecipientCombiner {
    public int[] hashes;
    public Object[] array;
    public int size;

    public RecipientCombiner() {
        this(0);
    }

    public RecipientCombiner(int capacity) {
        hashes = new int[capacity];
        array = new Object[capacity << 1];
    }

    /** The entry index of key, or the bitwise complement of where it would be inserted. */
    public int indexOfKey(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        int n = size;
        int lo = 0;
        int hi = n - 1;
        int found = -1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int h = hashes[mid];
            if (h < hash) {
                lo = mid + 1;
            } else if (h > hash) {
                hi = mid - 1;
            } else {
                found = mid;
                break;
            }
        }
        if (found < 0) {
            return ~lo;
        }
        // Keys with equal hashes sit next to each other: look on both sides of the one found.
        int end = found;
        for (; end < n && hashes[end] == hash; end++) {
            if (same(key, array[end << 1])) return end;
        }
        for (int i = found - 1; i >= 0 && hashes[i] == hash; i--) {
            if (same(key, array[i << 1])) return i;
        }
        return ~end;
    }

    /** The index of the first entry holding value, or -1. */
    public int indexOf(Object value) {
        for (int i = 0; i < size; i++) {
            if (same(value, array[(i << 1) + 1])) return i;
        }
        return -1;
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public Object keyAt(int index) {
        return array[index << 1];
    }

    public Object valueAt(int index) {
        return array[(index << 1) + 1];
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOf(value) >= 0;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? array[(index << 1) + 1] : null;
    }

    public void ensureCapacity(int minimumCapacity) {
        if (hashes.length < minimumCapacity) {
            int[] newHashes = new int[minimumCapacity];
            Object[] newArray = new Object[minimumCapacity << 1];
            System.arraycopy(hashes, 0, newHashes, 0, size);
            System.arraycopy(array, 0, newArray, 0, size << 1);
            hashes = newHashes;
            array = newArray;
        }
    }

    /** Sets key's value; returns the value it replaced, or null when the key is new. */
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            int slot = (index << 1) + 1;
            Object old = array[slot];
            array[slot] = value;
            return old;
        }
        index = ~index;
        int n = size;
        if (n >= hashes.length) {
            // Grows by half once past 8 entries; from empty to 4, then 8.
            ensureCapacity(n >= 8 ? n + (n >> 1) : n >= 4 ? 8 : 4);
        }
        if (index < n) {
            System.arraycopy(hashes, index, hashes, index + 1, n - index);
            System.arraycopy(array, index << 1, array, (index + 1) << 1, (n - index) << 1);
        }
        hashes[index] = key == null ? 0 : key.hashCode();
        array[index << 1] = key;
        array[(index << 1) + 1] = value;
        size = n + 1;
        return null;
    }

    /** Removes key's entry; returns its value, or null when the key is absent. */
    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    /** Removes the entry at index and returns its value; the entries after it move down one. */
    public Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        int n = size - 1;
        if (index < n) {
            System.arraycopy(hashes, index + 1, hashes, index, n - index);
            System.arraycopy(array, (index + 1) << 1, array, index << 1, (n - index) << 1);
        }
        array[n << 1] = null;
        array[(n << 1) + 1] = null;
        size = n;
        return old;
    }

    public void clear() {
        hashes = new int[0];
        array = new Object[0];
        size = 0;
    }

    /** Equal to another such map or a java.util.Map holding the same keys with equal values. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof RecipientCombiner) {
            RecipientCombiner map = (RecipientCombiner) other;
            if (size != map.size) return false;
            for (int i = 0; i < size; i++) {
                int index = map.indexOfKey(keyAt(i));
                if (index < 0 || !same(valueAt(i), map.valueAt(index))) return false;
            }
            return true;
        }
        if (other instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) other;
            if (size != map.size()) return false;
            for (int i = 0; i < size; i++) {
                Object key = keyAt(i);
                if (!map.containsKey(key) || !same(valueAt(i), map.get(key))) return false;
            }
            return true;
        }
        return false;
    }

    /** The sum of each entry's key hash XOR value hash, as java.util.Map's contract asks. */
    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < size; i++) {
            Object value = valueAt(i);
            result += hashes[i] ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        if (size <= 0) return "{}";
        StringBuilder out = new StringBuilder(size * 28).append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) out.append(", ");
            Object key = keyAt(i);
            Object value = valueAt(i);
            out.append(key == this ? "(this Map)" : key).append('=').append(value == this ? "(this Map)" : value);
        }
        return out.append('}').toString();
    }
}
