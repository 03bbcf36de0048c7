package app.util2

import app.resource.ValueHolder

/** The loaded value with other data, in the same state. */
fun ResourceStateUtil.withData(holder: ValueHolder<*>, data: Any?): ValueHolder<Any?> = support.ResourceMaps.replaceData(holder, data)

/** The holder's error (only a Failure carries one). */
fun ValueHolder<*>.exceptionOrNull(): Throwable? = ResourceStateUtil.exceptionOf(this)

/** The holder's state with [value] as its data (ResourceStateUtil.copy), typed for the new data. */
@Suppress("UNCHECKED_CAST")
fun <T> withValue(holder: ValueHolder<*>, value: T?): ValueHolder<T> = ResourceStateUtil.copy(holder, value) as ValueHolder<T>
