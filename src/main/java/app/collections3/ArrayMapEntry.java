/*
 * Exposes one key of an ArrayMap2 as a Map.Entry, holding the key, a cached value and the owning
 * map. setValue writes through to the owner's values array as well as the cached value. equals and
 * hashCode look only at key and value, not at the owner.
 */
package app.collections3;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry, Cloneable {

    public String value;
    /** @noinspection NullableProblems*/
    public ArrayMap2 owner;
    /** @noinspection NullableProblems*/
    public String key;


    public final Object clone() {
        try {
            return (ArrayMapEntry)super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArrayMapEntry that = (ArrayMapEntry) o;

        if (this.key != null ? !this.key.equals(that.key) : that.key != null) return false;
        return this.value != null ? this.value.equals(that.value) : that.value == null;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("UnusedReturnValue")
    @Override
    public final Object setValue(Object value) {
        // Returns the owner's old value for this key, or the empty string when the key is absent
        // or its value is null. The owner is updated only if the key is found, but the cached
        // value is always replaced, and a non-String argument fails this cast.
        String values = (String)value;
        ArrayMap2 owner = this.owner;
        String key = this.key;
        String o = "";
        int i = owner.indexOfKey(key);
        if (i != -1) {
            String v = owner.values[i];
            if (v != null)
                o = v;
        }
        int i2 = owner.indexOfKey(key);
        if (i2 != -1)
            owner.values[i2] = values;
        this.value = values;
        return o;
    }
}
