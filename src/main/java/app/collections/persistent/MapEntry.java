/*
 * Holds one key/value pair. setValue always throws UnsupportedOperationException. equals and
 * hashCode follow the java.util.Map.Entry rules, so the pair matches any other entry with an equal
 * key and value.
 */
package app.collections.persistent;

import java.util.Map;
import java.util.Objects;

/** A key/value pair read out of a PersistentMap; read-only. */
public class MapEntry implements Map.Entry {
    public final Object key;
    public final Object value;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        // Objects.equals lets nulls compare equal, so an entry of (null, null) equals any other
        // entry of (null, null).
        return Objects.equals(entry.getKey(), getKey()) && Objects.equals(entry.getValue(), getValue());
    }

    @Override
    public int hashCode() {
        // The XOR of both hashes, as Map.Entry requires, with null hashing to 0. An equal key and
        // value cancel out: key "a" with value "a" hashes to 0.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
