/*
 * A read-only set view over a PersistentMap, with kind 0 holding Map.Entry members and any other
 * kind holding keys. Lookups go through the map's get and containsKey. Iteration builds a
 * MapIterator over the map's root with eight NodeIterators, whose kind picks entries or keys. Size
 * is the map's stored size in both views.
 */
package app.collections.persistent;

import app.collections.contract.ReadOnlySet;
import app.collections.readonly.AbstractReadOnlySet;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends AbstractReadOnlySet implements ReadOnlySet {
    public final int kind;
    public final PersistentMap map;

    public ImmutableEntrySet(PersistentMap persistentMap, int i) {
        this.kind = i;
        this.map = persistentMap;
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Same match rule as the builder view: an equal value for a present key, or a null
                // value when the key is present but mapped to null.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    if (entry instanceof Map.Entry) {
                        Object key = entry.getKey();
                        PersistentMap persistentMap = this.map;
                        Object current = persistentMap.get(key);
                        if (current != null) {
                            return current.equals(entry.getValue());
                        }
                        if (entry.getValue() == null && persistentMap.containsKey(entry.getKey())) {
                            return true;
                        }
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
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                TrieNode root = this.map.root;
                TrieIterator[] iterators = new TrieIterator[8];
                for (int i = 0; i < 8; i++) {
                    // NodeIterator kind 0 wraps each key/value pair in a new MapEntry.
                    iterators[i] = new NodeIterator(0);
                }
                return new MapIterator(root, iterators);
            }
            default: {
                TrieNode root = this.map.root;
                TrieIterator[] iterators = new TrieIterator[8];
                for (int i = 0; i < 8; i++) {
                    // NodeIterator kind 1 yields only keys.
                    iterators[i] = new NodeIterator(1);
                }
                return new MapIterator(root, iterators);
            }
        }
    }
}
