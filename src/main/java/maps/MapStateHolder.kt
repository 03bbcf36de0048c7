package maps

/** MapStateHolder under the name its importers use. */
typealias MapStateHolder = mapstate.MapStateHolder
