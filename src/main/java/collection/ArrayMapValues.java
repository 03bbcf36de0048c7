/*
 * Live Collection view of an ArrayMap2's values: lookups, removals and clearing go to the map,
 * while add and addAll throw UnsupportedOperationException. Bulk removals compact the map in
 * place, and iteration uses a ContainerIterator in value mode.
 */
package collection;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayMapValues implements Collection {
    public ArrayMapValues(ArrayMap2 map) {
        this.map = map;
    }

    public final ArrayMap2 map;

    @Override
    public boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean contains(Object o) {
        // Found through map.indexOf over values, not a key lookup.
        return this.map.indexOf(o) >= 0;
    }

    @Override
    public boolean containsAll(Collection c) {
        // Checks each element in turn; an empty collection gives true.
        for (Object next: c) {
            if (!this.contains(next)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new ContainerIterator(map, 1);
    }

    @Override
    public boolean remove(Object o) {
        RecipientCombiner this_ = this.map;
        // Removes only the one entry at the index indexOf returns, even if other entries hold an
        // equal value.
        int index = this_.indexOf(o);
        if (index >= 0) {
            this_.removeAt(index);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean removeAll(Collection c) {
        boolean modified = false;
        RecipientCombiner this_ = this.map;
        int size = this_.size;
        int i = 0;

        // After removeAt the next entry shifts into slot i, so i steps back and remaining shrinks;
        // with values a, b, c and c holding b, i = 1 removes b, the loop increment brings i back
        // to 1 where c now sits, and remaining becomes 2.
        for (int remaining = size; i < remaining; ++i) {
            if (c.contains(this_.valueAt(i))) {
                this_.removeAt(i);
                --i;
                modified = true;
                --remaining;
            }
        }

        return modified;
    }

    @Override
    public boolean retainAll(Collection c) {
        boolean modified = false;
        RecipientCombiner this_ = this.map;
        int size = this_.size;
        int i = 0;

        // Same shift handling as removeAll, but keeping only values that c contains.
        for (int remaining = size; i < remaining; ++i) {
            if (!c.contains(this_.valueAt(i))) {
                this_.removeAt(i);
                --i;
                modified = true;
                --remaining;
            }
        }

        return modified;
    }

    @Override
    public int size() {
        return this.map.size;
    }

    @Override
    public Object[] toArray() {
        RecipientCombiner this_ = this.map;
        int size = this_.size;
        final Object[] result = new Object[size];

        for (int i = 0; i < size; i++) {
            result[i] = this_.valueAt(i);
        }

        return result;
    }

    @Override
    public Object[] toArray(Object[] array) {
        RecipientCombiner this_ = this.map;
        int size = this_.size;
        // Too small an array is swapped for one of the right size and component type; a larger one
        // gets a null after the last value.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }

        for (int i = 0; i < size; i++) {
            array[i] = this_.valueAt(i);
        }

        if (array.length > size) {
            array[size] = null;
        }

        return array;
    }
}
