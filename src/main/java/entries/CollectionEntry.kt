package entries

/** A key and its value as one map entry (SwitchLambda2 kind 9 pairs its two arguments so). */
data class CollectionEntry<K, V>(override val key: K, override val value: V) : Map.Entry<K, V>
