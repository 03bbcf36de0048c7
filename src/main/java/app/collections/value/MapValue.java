package app.collections.value;

/** A value that PersistentMap.putValue stores under its key. */
public interface MapValue {
}
