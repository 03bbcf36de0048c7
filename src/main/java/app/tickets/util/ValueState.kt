package app.tickets.util

/** A resource state (loading, success, failure) holding a value, as ResourceStateUtil's copies return it. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ValueState<T> = app.resource.ValueHolder<*>
