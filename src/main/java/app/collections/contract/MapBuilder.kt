package app.collections.contract

/** A mutable builder over a persistent map; build() returns a persistent map of its contents. */
interface MapBuilder {
    fun build(): PersistentMapBuilder
}
