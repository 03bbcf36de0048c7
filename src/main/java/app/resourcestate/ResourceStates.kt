package app.resourcestate

import app.resource.ValueHolder
import app.util2.ResourceStateUtil

/** The error a resource state carries (a failure's exception), null for any other state. */
fun exceptionOf(holder: ValueHolder<*>): Throwable? = ResourceStateUtil.exceptionOf(holder)
