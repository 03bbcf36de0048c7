package maps

/** MapStateHolder under the name its first-commit importers use. */
typealias MapStateHolder = mapstate.MapStateHolder
