package loadstate

/** A loaded value in its state (loading, loaded, failed). */
typealias LoadState = app.resource.ValueHolder<*>
