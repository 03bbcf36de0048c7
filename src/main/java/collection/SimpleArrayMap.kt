package collection

/** The project's name for androidx.collection's map. */
typealias SimpleArrayMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
