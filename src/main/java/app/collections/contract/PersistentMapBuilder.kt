package app.collections.contract

/** A persistent map that hands out a mutable builder starting from its contents. */
interface PersistentMapBuilder {
    fun builder(): MapBuilder
}
