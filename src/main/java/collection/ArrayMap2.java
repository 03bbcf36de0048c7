/*
 * Puts a java.util.Map face on RecipientCombiner's storage: a hashes array plus an array with two
 * slots per entry, read through keyAt and valueAt. The entry set, key set and values are views
 * made on first request and cached, so later calls return the same object. The key and value views
 * write removals back to this map, and the bulk key methods here back the key set.
 */
package collection;



import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ArrayMap2 extends RecipientCombiner
implements Map {
    /**
     * Cached views, null until their getter first runs.
     */
    public ArrayMapEntrySet entryCache;
    public ArrayMapKeySet keyCache;
    public ArrayMapValues valueCache;

    public ArrayMap2() {
        super();
    }

    public ArrayMap2(int capacity) {
        super(capacity);
    }

    public ArrayMap2(RecipientCombiner map) {
        // The new map is empty, so the size == 0 branch copies the source arrays in bulk, keeping
        // entry order and stored hashes; a 3-entry source copies 3 hashes and 6 array slots (3 <<
        // 1).
        super(0);

        int mapSize = map.size;

        ensureCapacity(size + mapSize);
        if (this.size == 0) {
            if (mapSize > 0) {
                System.arraycopy(map.hashes, 0,
                hashes, 0, mapSize);
                System.arraycopy(map.array, 0,
                array, 0, mapSize << 1);
                this.size = mapSize;
            }
        } else {
            // Put-by-put path, used when this map already holds entries.
            for (int i = 0; i < mapSize; i++) {
                put(map.keyAt(i), map.valueAt(i));
            }
        }
    }

    @Override
    public Set entrySet() {
        ArrayMapEntrySet cache = entryCache;
        if (cache == null) {
            cache = new ArrayMapEntrySet(this);
            entryCache = cache;
        }
        return cache;
    }

    /**
     * True for an empty collection; stops at the first key not present.
     */
    public boolean containsAllKeys(Collection collection) {
        for (Object obj : collection) {
            if (!super.containsKey(obj)) return false;
        }
        return true;
    }

    @Override
    public Set keySet() {
        ArrayMapKeySet cache = keyCache;
        if (cache == null) {
            cache = new ArrayMapKeySet(this);
            keyCache = cache;
        }
        return cache;
    }

    /**
     * A change is detected by comparing sizes, so keys absent from the map leave the result false.
     */
    public boolean removeAllKeys(Collection<?> keys) {
        int oldSize = this.size;
        for (Object key : keys) {
            super.remove(key);
        }
        return oldSize != this.size;
    }

    public boolean retainAllKeys(Collection<?> keys) {
        int oldSize = this.size;
        // Walks from the end so the entries removeAt shifts down are ones already checked.
        for (int i = oldSize - 1; i >= 0; i--) {
            if (!keys.contains(keyAt(i))) {
                removeAt(i);
            }
        }
        return oldSize != this.size;
    }

    @Override
    public Collection values() {
        ArrayMapValues cache = valueCache;
        if (cache == null) {
            cache = new ArrayMapValues(this);
            valueCache = cache;
        }
        return cache;
    }

    @Override
    public void putAll(Map from) {
        // Room for both sizes is reserved up front; keys already present make this an
        // overestimate, never a shortfall.
        int targetSize = this.size;
        targetSize += from.size();
        this.ensureCapacity(targetSize);
        Set fromEntries = from.entrySet();
        for (Object o : fromEntries) {
            Map.Entry entry = (Map.Entry) o;
            put(entry.getKey(), entry.getValue());
        }
    }




    // Inherited from java.util.Map
    @Override
    public final void forEach(BiConsumer action) {
        // Map's default methods are written in terms of get, put, containsKey and remove, so these
        // run on this class's own versions.
        Map.super.forEach(action);
    }

    @Override
    public final void replaceAll(BiFunction function) {
        Map.super.replaceAll(function);
    }

    @Override
    public final Object computeIfAbsent(Object key, Function mappingFunction) {
        return Map.super.computeIfAbsent(key, mappingFunction);
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction remappingFunction) {
        return Map.super.computeIfPresent(key, remappingFunction);
    }

    @Override
    public final Object compute(Object key, BiFunction remappingFunction) {
        return Map.super.compute(key, remappingFunction);
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction remappingFunction) {
        return Map.super.merge(key, value, remappingFunction);
    }
}
