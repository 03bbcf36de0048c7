package app.results

import app.resource.ValueHolder
import app.util2.ResourceStateUtil

/** The holder's error (only a Failure carries one), null in any other state. */
fun ValueHolder<*>.exceptionOrNull(): Throwable? = ResourceStateUtil.exceptionOf(this)
