/*
 * A map entry handed out while iterating a HashMapBuilder; its setValue writes the new value into
 * the builder as well as into the entry. It reaches the builder through its owning EntryIterator's
 * BuilderIterator. After the write it updates that iterator so iteration can go on.
 */
package app.collections.persistent;

import app.collections.markers.MutableEntryMarker;

import java.util.NoSuchElementException;

public final class MutableEntry extends MapEntry implements MutableEntryMarker {
    public final EntryIterator owner;
    public Object value;

    public MutableEntry(EntryIterator entryIterator, Object key, Object value) {
        super(key, value);
        this.owner = entryIterator;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        BuilderIterator iterator = (BuilderIterator) this.owner.delegate;
        HashMapBuilder builder = iterator.builder;
        Object entryKey = this.key;
        // When the key is no longer in the builder, nothing is written there and only the entry's
        // own value changes.
        if (builder.containsKey(entryKey)) {
            boolean hasNext = iterator.hasMore;
            if (hasNext) {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                TrieIterator trieIterator = iterator.path[iterator.pathLastIndex];
                Object currentKey = trieIterator.buffer[trieIterator.index];
                builder.put(entryKey, newValue);
                // Rebuild the iterator path so that it still points at the current key after the write.
                iterator.resetPath(currentKey != null ? currentKey.hashCode() : 0, builder.root, currentKey, 0);
            } else {
                builder.put(entryKey, newValue);
            }
            // Copies the builder's modCount after the write, so the iterator's expected count
            // matches the builder again.
            iterator.expectedModCount = builder.modCount;
        }
        return oldValue;
    }
}
