/*
 * A view of a PersistentMap's values. contains asks the map's containsValue, and size reads the
 * stored count. Iteration walks the root with eight NodeIterators of kind 2, each returning the
 * value slot of a key/value pair.
 */
package app.collections.persistent;

import java.util.Iterator;

public final class ValueCollection extends kotlin.collections.AbstractCollection {
    public final PersistentMap map;

    public ValueCollection(PersistentMap persistentMap) {
        this.map = persistentMap;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        TrieNode root = this.map.root;
        TrieIterator[] iterators = new TrieIterator[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new NodeIterator(2);
        }
        return new MapIterator(root, iterators);
    }
}
