package map

/** MapStateHolder under the name its importers use. */
typealias MapStateHolder = mapstate.MapStateHolder
