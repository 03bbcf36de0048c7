/*
 * Gives an ArrayMap2 a java.util entry set. size reads the map's count, and the iterator walks
 * slots 0 to size − 1, handing out entries that read their key and value by slot through keyAt and
 * valueAt. The iterator's remove calls removeAt and then steps back one slot, so the entry that
 * slides into the freed slot is not skipped.
 */
package collection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Live view of an ArrayMap2's entries: each entry reads and writes its slot of the map, and
 * removals go through to the map; adding is unsupported.
 */
public final class ArrayMapEntrySet extends AbstractSet<Map.Entry<Object, Object>> {
    public final ArrayMap2 map;

    public ArrayMapEntrySet(ArrayMap2 map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        return new Iterator<Map.Entry<Object, Object>>() {
            // Fixed when the iterator is created; only this iterator's remove lowers it, so
            // changes made to the map by other means are not tracked.
            int end = map.size - 1;
            int index = -1;
            boolean entryValid;

            @Override
            public boolean hasNext() {
                return index < end;
            }

            @Override
            public Map.Entry<Object, Object> next() {
                if (!hasNext()) throw new NoSuchElementException();
                index++;
                entryValid = true;
                // Captured per entry, so each entry keeps reading the slot it was handed, even
                // after later removals shift the map's contents.
                final int slot = index;
                return new Map.Entry<Object, Object>() {
                    @Override
                    public Object getKey() {
                        return map.keyAt(slot);
                    }

                    @Override
                    public Object getValue() {
                        return map.valueAt(slot);
                    }

                    @Override
                    public Object setValue(Object value) {
                        // A value sits right after its key, e.g. slot 2's value is at index 5 of
                        // the map's array.
                        int at = (slot << 1) + 1;
                        Object old = map.array[at];
                        map.array[at] = value;
                        return old;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (!(o instanceof Map.Entry)) return false;
                        Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
                        Object k = getKey();
                        Object v = getValue();
                        // Follows the Map.Entry contract and allows a null key or value; hashCode
                        // below matches it.
                        return (k == null ? e.getKey() == null : k.equals(e.getKey()))
                                && (v == null ? e.getValue() == null : v.equals(e.getValue()));
                    }

                    @Override
                    public int hashCode() {
                        Object k = getKey();
                        Object v = getValue();
                        return (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
                    }

                    @Override
                    public String toString() {
                        return getKey() + "=" + getValue();
                    }
                };
            }

            @Override
            public void remove() {
                // Only one remove is allowed per call to next; a second call throws.
                if (!entryValid) throw new IllegalStateException();
                map.removeAt(index);
                // Steps back over the freed slot. For example, removing index 1 of three entries
                // leaves index 0 and end 1, so the next call returns the former third entry, now
                // at slot 1.
                index--;
                end--;
                entryValid = false;
            }
        };
    }
}
