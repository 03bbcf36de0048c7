package app.util2

import app.resource.ValueHolder

/** The throwable a Failure holds, or null for any other state. */
fun ValueHolder<*>.exceptionOf(): Throwable? = ResourceStateUtil.exceptionOf(this)
