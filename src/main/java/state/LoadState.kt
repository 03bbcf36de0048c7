package state

/** A loading/loaded/failed state (ValueHolder) under the name its importers use. */
typealias LoadState = app.resource.ValueHolder<*>
