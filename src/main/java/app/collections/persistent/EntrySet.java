/*
 * A mutable set view over a HashMapBuilder whose meaning depends on kind: kind 0 treats members as
 * Map.Entry pairs, and any other kind treats members as keys. Both views read and write the same
 * builder, so clear and remove change the map itself. Size is always the map's size. Neither view
 * accepts add.
 */
package app.collections.persistent;

import app.collections.base.MutableSetBase;

import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends MutableSetBase {
    public final int kind;
    public final HashMapBuilder map;

    public EntrySet(int i, HashMapBuilder builder) {
        this.kind = i;
        this.map = builder;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // An entry matches when the map holds its key with an equal value. A null from get
                // falls through to the second check, so a key mapped to null still matches an
                // entry whose value is null, while an absent key yields false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    HashMapBuilder builder = this.map;
                    Object current = builder.get(key);
                    if (current != null) {
                        return current.equals(entry.getValue());
                    }
                    if (entry.getValue() == null && builder.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Entries come from EntryIterator, whose entries pass setValue through to this
                // builder.
                return new EntryIterator(this.map);
            default:
                // Key view: NodeIterator kind 1 returns only the key slot of each key/value pair.
                TrieIterator[] iterators = new TrieIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new NodeIterator(1);
                }
                return new BuilderKeyIterator(this.map, iterators);
        }
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // Passes both key and value to the builder's remove(key, value) and returns
                    // its answer.
                    return this.map.remove(key, value);
                }
                return false;
            default:
                HashMapBuilder builder = this.map;
                // containsKey decides the boolean result, so a missing key returns false without
                // touching the builder.
                if (!builder.containsKey(obj)) {
                    return false;
                }
                builder.remove(obj);
                return true;
        }
    }
}
