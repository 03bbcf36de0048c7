package app.mapstate

/** MapStateHolder under the name its importers use. */
typealias MapStateHolder = mapstate.MapStateHolder
