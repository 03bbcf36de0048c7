package collection

/** The transit module's small query cache: an androidx LruCache keyed by any value. */
typealias LruCache2<V> = androidx.collection.LruCache<Any, V>
