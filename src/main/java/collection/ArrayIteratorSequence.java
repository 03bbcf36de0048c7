/*
 * Yields an IndexedCollection's ints from index 0 upward, rechecking size on every hasNext, so
 * growth or shrinking during iteration is seen.
 */
package collection;

import kotlin.collections.IntIterator;

public final class ArrayIteratorSequence extends IntIterator {
    public int index;
    public final IndexedCollection collection;

    public ArrayIteratorSequence(IndexedCollection collection) {
        this.collection = collection;
    }

    @Override
    public boolean hasNext() {
        return index < collection.size();
    }

    @Override
    public int nextInt() {
        return collection.get(index++);
    }
}
