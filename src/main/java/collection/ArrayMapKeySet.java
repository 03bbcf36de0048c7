/*
 * Live Set view of an ArrayMap2's keys: lookups, removals and clearing go straight to the map,
 * while add and addAll throw UnsupportedOperationException. Iteration uses a ContainerIterator in
 * key mode.
 */
package collection;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArrayMapKeySet implements Set {
    public final ArrayMap2 map;
    public ArrayMapKeySet(ArrayMap2 map) {
        this.map = map;
    }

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
        return map.containsKey(o);
    }

    @Override
    public boolean containsAll(Collection c) {
        return map.containsAllKeys(c);
    }

    @Override
    public boolean equals(Object other) {
        if (this            == other ) return true;
        if (other instanceof Set) {
            try {
                // Equal to any Set of the same size holding all these keys; a NullPointerException
                // or ClassCastException from the check counts as not equal.
                return size() == ((Set) other).size() && containsAll((Set) other);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        final RecipientCombiner map = this.map;
        // Sums key hashes with null as 0, as the Set contract asks, so it matches any other Set
        // with the same keys.
        int accumulator = 0, index = map.size - 1;
        while (index >= 0) {
            Object key = map.keyAt(index);
            accumulator += key == null ? 0 : key.hashCode();
            index--;
        }

        return accumulator;
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new ContainerIterator(map, 0);
    }

    @Override
    public boolean remove(Object o) {
        final RecipientCombiner map = this.map;
        // Removing by index drops the stored value with the key; an absent key gives false.
        int index = map.indexOfKey(o);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean removeAll(Collection c) {
        return map.removeAllKeys(c);
    }

    @Override
    public boolean retainAll(Collection c) {
        return map.retainAllKeys(c);
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public Object[] toArray() {
        // Keys come out in the map's storage order.
        RecipientCombiner this_ = map;
        int size = this_.size;
        final Object[] result = new Object[size];

        for (int i = 0; i < size; i++) {
            result[i] = this_.keyAt(i);
        }

        return result;
    }

    @Override
    public Object[] toArray(Object[] array) {
        RecipientCombiner this_ = map;
        int size = this_.size;

        // A too-small array is replaced by a new one of the same component type and exact size.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }

        for (int i = 0; i < size; i++) {
            array[i] = this_.keyAt(i);
        }

        // When the array has room, a null marks the end, as Collection.toArray requires.
        if (array.length > size) {
            array[size] = null;
        }

        return array;
    }
}
