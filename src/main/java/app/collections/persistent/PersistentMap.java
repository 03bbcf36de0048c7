/*
 * An immutable hash map backed by a TrieNode root plus a stored entry count. putValue returns a
 * new map built from the root's result, or this same instance when the root reports no change.
 * Lookups hash the key, using 0 for null, and search from the root. Its entry, key and value views
 * all wrap this instance, and newBuilder starts a HashMapBuilder from it.
 */
package app.collections.persistent;

import app.collections.contract.MapBuilder;
import app.collections.contract.PersistentMapBuilder;
import app.collections.trie.ModificationResult;
import app.collections.value.MapValue;

public class PersistentMap extends kotlin.collections.AbstractMap implements PersistentMapBuilder {
    public static final PersistentMap EMPTY = new PersistentMap(TrieNode.EMPTY, 0);
    public final TrieNode root;
    public final int size;

    public PersistentMap(TrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    public HashMapBuilder newBuilder() {
        return new HashMapBuilder(this);
    }

    public final PersistentMap putValue(Object key, MapValue value) {
        int hash = key != null ? key.hashCode() : 0;
        ModificationResult result = this.root.put(key, hash, value, 0);
        // A null result means the put changed nothing, so this instance is returned; otherwise the
        // size grows by the result's sizeDelta.
        if (result == null) {
            return this;
        }
        return new PersistentMap((TrieNode) result.node, this.size + result.sizeDelta);
    }

    @Override
    public MapBuilder builder() {
        return newBuilder();
    }

    @Override
    public boolean containsKey(Object obj) {
        int hash = obj != null ? obj.hashCode() : 0;
        return this.root.containsKey(hash, 0, obj);
    }

    @Override
    public Object get(Object obj) {
        int hash = obj != null ? obj.hashCode() : 0;
        return this.root.get(hash, 0, obj);
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public java.util.Set getEntries() {
        return new ImmutableEntrySet(this, 0);
    }

    @Override
    public java.util.Set getKeys() {
        return new ImmutableEntrySet(this, 1);
    }

    @Override
    public java.util.Collection getValues() {
        return new ValueCollection(this);
    }
}
