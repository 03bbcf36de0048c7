package app.util2

import app.resource.ValueHolder

/** The loaded value with other data, in the same state. */
fun ResourceStateUtil.withData(holder: ValueHolder<*>, data: Any?): ValueHolder<Any?> = support.ResourceMaps.replaceData(holder, data)

/** The holder's error (only a Failure carries one). */
fun ValueHolder<*>.exceptionOrNull(): Throwable? = ResourceStateUtil.exceptionOf(this)
