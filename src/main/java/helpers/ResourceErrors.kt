package helpers

import app.resource.ValueHolder
import app.util2.ResourceStateUtil

/** The throwable a Failure holds, or null for any other state. */
fun ValueHolder<*>.exceptionOf(): Throwable? = ResourceStateUtil.exceptionOf(this)
