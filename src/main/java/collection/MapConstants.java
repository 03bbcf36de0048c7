/*
 * Holds one shared MutableObjectIntMap, built empty at class load with capacity 0.
 */
package collection;

public abstract class MapConstants {
    public static final androidx.collection.MutableObjectIntMap
    emptyMap = new androidx.collection.MutableObjectIntMap(0);
}
